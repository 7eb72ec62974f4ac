// Stand-in for the utility library's string helpers.
package norian.util;

import java.util.Objects;

public class NString
{
	public static boolean blank(String str)
	{
		return str==null || str.isBlank();
	}
	public static boolean equals(String a, String b)
	{
		return Objects.equals(a, b);
	}
}
