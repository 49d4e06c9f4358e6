/*
 * Stand-in for the app catalog server behind More's feed address and its image links, which
 * can't be had here. It serves the files of one folder by request path on 127.0.0.1 (the feed as
 * feed.php, images beside it), and answers 404 for a file that isn't there. The JVM's
 * http.proxyHost and http.proxyPort settings point the app's plain-http requests at it.
 */
package catalog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class CatalogServer {

	/** The sample catalog shipped beside this class. */
	public static final File SAMPLE = new File("stubs/catalog/sample");

	/** Starts serving folder on a free port of 127.0.0.1 and points http requests at it. */
	public static HttpServer start(final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}
}
