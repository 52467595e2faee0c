// Update site stand-in. Arguments: port, latest version, dangerous versions.
package host;

import com.sun.net.httpserver.*;
import java.net.*;
import java.util.*;

public class UpdateServer
{
	public static HttpServer server;

	public static void main(String[] args) throws Exception
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String version = exchange.getRequestURI().getPath().split("/")[1];
			byte[] answer = ("available:" + !version.equals(args[1]) + ";dangerous:"
					+ (Arrays.asList(args).lastIndexOf(version) > 1) + ";").getBytes();
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}
}
