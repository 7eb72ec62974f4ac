// Stand-in for the utility library's BigDecimal arithmetic.
package norian.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BDMath
{
	public static final BigDecimal ONE_HUNDRED = new BigDecimal(100);
	public static BigDecimal multiply(BigDecimal a, BigDecimal b, int nScale)
	{
		return a.multiply(b).setScale(nScale, RoundingMode.HALF_UP);
	}
}
