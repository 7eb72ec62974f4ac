// Stand-in for the Evenlite web service: GetSimilar/<prefix>, GetItem/<model> and GetPricing on
// 127.0.0.1, answering from the catalog data file evenlite-catalog.json.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class EvenliteService
{
	public static void main(String[] args) throws Exception
	{
		System.out.println("Evenlite service on port " + start(Integer.parseInt(args[0])).getAddress().getPort());
	}
	public static HttpServer start(int nPort) throws Exception
	{
		JSONObject joCatalog;
		try(InputStream in = EvenliteService.class.getResourceAsStream("/evenlite-catalog.json"))
		{
			joCatalog = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", nPort), 0);
		server.createContext("/api/v2/oasis/", exchange -> answer(exchange, joCatalog));
		server.start();
		return server;
	}
	static JSONObject find(JSONObject joCatalog, String strModel)
	{
		for(Object o : joCatalog.getJSONArray("items"))
		{
			if(((JSONObject)o).getString("model_number").equals(strModel))
				return (JSONObject)o;
		}
		return null;
	}
	static void answer(HttpExchange exchange, JSONObject joCatalog) throws java.io.IOException
	{
		String[] astrPath = exchange.getRequestURI().getRawPath().substring("/api/v2/oasis/".length()).split("/", 2);
		String strArg = astrPath.length>1 ? URLDecoder.decode(astrPath[1], StandardCharsets.UTF_8) : "";
		Object answer = null;
		int nStatus = 200;
		if(astrPath[0].equals("GetSimilar"))
		{
			JSONArray ja = new JSONArray();
			for(Object o : joCatalog.getJSONArray("items"))
			{
				String strModel = ((JSONObject)o).getString("model_number");
				if(strModel.startsWith(strArg))
					ja.put(strModel);
			}
			answer = ja;
		}
		else if(astrPath[0].equals("GetItem"))
		{
			answer = find(joCatalog, strArg);
		}
		else if(astrPath[0].equals("GetPricing"))
		{
			JSONObject joRequest = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			JSONObject joItem = find(joCatalog, joRequest.optString("model_number"));
			if(!joCatalog.getJSONArray("tokens").toList().contains(joRequest.optString("token")))
				nStatus = 401;
			else if(joItem!=null)
				answer = new JSONObject().put("prices", joItem.get("prices")).put("valid_through", joItem.get("valid_through"));
		}
		if(answer==null && nStatus==200)
			nStatus = 404;
		byte[] bytes = (answer==null ? "" : answer.toString()).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(nStatus, bytes.length==0 ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
