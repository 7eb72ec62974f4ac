// Stand-in for the utility library's number formats.
package norian.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Styles
{
	static Styles one = new Styles();
	public static Styles getInstance()
	{
		return one;
	}
	public String NFormat(BigDecimal bd)
	{
		return bd.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
