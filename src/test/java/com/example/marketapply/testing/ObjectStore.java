package com.example.marketapply.testing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Properties;
import java.util.stream.Stream;

/**
 * Stand-in for the app's object store (China Telecom OOS, S3-compatible): S3Proxy
 * (target/s3proxy.jar, copied there by the pom) run as a separate process on a loopback port,
 * without authorisation, over a data directory that holds the buckets {@code hyimg} and
 * {@code hyapp}. Starting it sets the system property {@code marketapply.oos} to its endpoint,
 * so that the app's upload clients and the picture URLs point at it.
 */
public final class ObjectStore {

    public static final String PROPERTY = "marketapply.oos";
    private static final String JAR = "target/s3proxy.jar";
    private static final long START_TIMEOUT_MS = 60_000;

    private final Process process;
    private final Path root;
    private final String endpoint;

    private ObjectStore(Process process, Path root, String endpoint) {
        this.process = process;
        this.root = root;
        this.endpoint = endpoint;
    }

    /** Starts the store on a free loopback port. */
    public static ObjectStore start() throws IOException, InterruptedException {
        return start(freePort());
    }

    /** Starts the store on the given loopback port, waits until it answers and sets {@code marketapply.oos}. */
    public static ObjectStore start(int port) throws IOException, InterruptedException {
        File jar = new File(JAR);
        if (!jar.isFile()) {
            throw new IOException(jar.getAbsolutePath() + " is missing: run mvn generate-test-resources first");
        }
        Path root = Files.createTempDirectory("objectstore");
        Path data = Files.createDirectories(root.resolve("data"));
        Files.createDirectories(data.resolve("hyimg"));
        Files.createDirectories(data.resolve("hyapp"));

        String endpoint = "http://127.0.0.1:" + port + "/";
        Properties props = new Properties();
        props.setProperty("s3proxy.endpoint", "http://127.0.0.1:" + port);
        props.setProperty("s3proxy.authorization", "none");
        props.setProperty("jclouds.provider", "filesystem-nio2");
        props.setProperty("jclouds.identity", "local");
        props.setProperty("jclouds.credential", "local");
        props.setProperty("jclouds.filesystem.basedir", data.toString());
        File propsFile = root.resolve("s3proxy.properties").toFile();
        try (OutputStream out = new FileOutputStream(propsFile)) {
            props.store(out, "S3Proxy, the object store stand-in");
        }

        File log = root.resolve("s3proxy.log").toFile();
        Process process = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-jar", jar.getAbsolutePath(), "--properties", propsFile.getPath())
                .redirectErrorStream(true)
                .redirectOutput(log)
                .start();
        ObjectStore store = new ObjectStore(process, root, endpoint);
        try {
            store.awaitReady(log);
        } catch (IOException | InterruptedException | RuntimeException e) {
            store.stop();
            throw e;
        }
        System.setProperty(PROPERTY, endpoint);
        return store;
    }

    /** The endpoint, e.g. {@code http://127.0.0.1:9000/} (with the trailing slash). */
    public String getEndpoint() {
        return endpoint;
    }

    /** Stops the process, clears {@code marketapply.oos} and removes the data directory. */
    public void stop() {
        if (endpoint.equals(System.getProperty(PROPERTY))) {
            System.clearProperty(PROPERTY);
        }
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        try (Stream<Path> paths = Files.walk(root)) {
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException ignored) {
            // a temporary directory left behind does no harm
        }
    }

    private void awaitReady(File log) throws IOException, InterruptedException {
        long deadline = System.currentTimeMillis() + START_TIMEOUT_MS;
        while (true) {
            if (!process.isAlive()) {
                throw new IOException("S3Proxy exited with " + process.exitValue() + ":\n" + read(log));
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
                connection.setConnectTimeout(1000);
                connection.setReadTimeout(1000);
                connection.getResponseCode();
                connection.disconnect();
                return;
            } catch (IOException notYet) {
                if (System.currentTimeMillis() > deadline) {
                    throw new IOException("S3Proxy did not answer on " + endpoint + ":\n" + read(log));
                }
                Thread.sleep(100);
            }
        }
    }

    private static String read(File log) throws IOException {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /** Runs the store in the foreground until this process is stopped. Argument: the port (default 9000). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
        ObjectStore store = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(store::stop));
        System.out.println("Object store (S3Proxy) at " + store.getEndpoint()
                + " with buckets hyimg and hyapp; start the app with -D" + PROPERTY + "=" + store.getEndpoint());
        store.process.waitFor();
    }
}
