// Stand-in for the utility library's URL encoding (UTF-8).
package norian.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Internet
{
	public static String url_encode(String str)
	{
		return URLEncoder.encode(str, StandardCharsets.UTF_8);
	}
}
