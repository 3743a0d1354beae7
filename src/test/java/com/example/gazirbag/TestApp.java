/*
 * Starts the stub server and then the manifest's content providers when Robolectric creates the
 * application, before the app's own start-up. The stub process and the data it serves sit in
 * static fields shared by every test in the JVM. startStub keeps the process when it is alive on
 * the same data; otherwise it replaces it and waits until port 443 accepts connections.
 */
package com.example.gazirbag;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * The host's part that Robolectric leaves out: a device creates the manifest's providers
 * (FirebaseInitProvider, androidx.startup's InitializationProvider for WorkManager) before
 * Application.onCreate, so this does. It also keeps the stub server (stubs/server.py) running as a
 * process of its own on 127.0.0.1:443, on stubs/data.json unless a test gives other data.
 */
public class TestApp extends Application {

    /**
     * The running server process, or null after stopStub.
     */
    private static Process stub;
    /**
     * The JSON text the process was started with; null stands for the default data file.
     */
    private static String stubData;

    @Override
    public void onCreate() {
        // Started first, so the server is listening before any provider or activity is created.
        startStub(null);
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            // Sorted on a copy, so the PackageInfo's own array keeps its order; with no providers
            // the loop does nothing.
            ProviderInfo[] providers = pi.providers == null ? new ProviderInfo[0] : pi.providers.clone();
            // Higher initOrder comes first, as Android orders providers: one with initOrder 100 is
            // attached before one with 0.
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
            for (ProviderInfo info : providers) {
                ContentProvider cp = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                // attachInfo calls the provider's onCreate, which is what initialises it.
                cp.attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Called after the providers, the order a device uses.
        super.onCreate();
    }

    /** Runs the stub server on the given data (JSON text; null: stubs/data.json), fresh when it changes. */
    static synchronized void startStub(String data) {
        // Objects.equals treats two nulls as equal, so a repeated startStub(null) keeps the
        // process, while startStub("{}") after it restarts.
        if (stub != null && stub.isAlive() && Objects.equals(data, stubData)) return;
        // The old process must be gone before a new one binds the same port.
        stopStub();
        try {
            String tls = System.getProperty("tls.dir");
            List<String> command = new ArrayList<>(Arrays.asList("python3",
                    System.getProperty("stub.dir") + "/server.py", tls + "/server.crt", tls + "/server.key"));
            if (data != null) {
                // The data goes to a file in the tls.dir folder, rewritten on each start, and its
                // path becomes the server's last argument.
                File file = new File(tls, "stub-data.json");
                Files.writeString(file.toPath(), data);
                command.add(file.getPath());
            }
            stub = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.appendTo(new File(tls, "stub.log"))).start();
            stubData = data;
            Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
            // Tries a 200 ms connect, then sleeps 100 ms; it gives up after 101 tries, about ten
            // seconds of sleeping, or as soon as the process exits.
            for (int i = 0; ; i++) {
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress("127.0.0.1", 443), 200);
                    return;
                } catch (IOException notYet) {
                    if (i == 100 || !stub.isAlive()) throw new IllegalStateException("stub server did not start; see stub.log");
                    Thread.sleep(100);
                }
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized void stopStub() {
        if (stub == null) return;
        stub.destroy();
        try {
            // Waits so the port is free by the time this returns.
            stub.waitFor();
        } catch (InterruptedException e) {
            // The interrupt cannot be thrown from here, so the flag is set again for the caller.
            Thread.currentThread().interrupt();
        }
        stub = null;
    }
}
