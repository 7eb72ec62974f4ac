// Stand-in for the utility library's HTTP session: real HTTP through java.net. The setting
// norian.net.host.<host> sends a request for https://<host>/path to that base instead.
package norian.net;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import norian.json.JArray;
import norian.json.JObject;

import org.json.JSONArray;
import org.json.JSONObject;

public class HTTPSession
{
	String strURL;
	public HTTPSession(String strURL) throws Exception
	{
		URL url = new URL(strURL);
		String strBase = System.getProperty("norian.net.host." + url.getHost());
		this.strURL = strBase==null ? strURL : strBase + url.getFile();
	}
	String request(String strBody) throws Exception
	{
		HttpURLConnection conn = (HttpURLConnection)new URL(strURL).openConnection();
		if(strBody!=null)
		{
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json");
			conn.setDoOutput(true);
			try(OutputStream out = conn.getOutputStream())
			{
				out.write(strBody.getBytes(StandardCharsets.UTF_8));
			}
		}
		int nStatus = conn.getResponseCode();
		if(nStatus/100!=2)
			throw new Exception("HTTP " + nStatus + " from " + strURL);
		try(InputStream in = conn.getInputStream())
		{
			String str = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			return str.isBlank() ? null : str;
		}
	}
	public JObject getToJSON() throws Exception
	{
		String str = request(null);
		return str==null ? null : new JObject(new JSONObject(str));
	}
	public JArray getToJSONArray() throws Exception
	{
		String str = request(null);
		return str==null ? null : new JArray(new JSONArray(str));
	}
	public JObject postWithJsonConentType(JObject joRequest) throws Exception
	{
		String str = request(joRequest.toString());
		return str==null ? null : new JObject(new JSONObject(str));
	}
}
