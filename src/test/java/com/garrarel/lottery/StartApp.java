package com.garrarel.lottery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garrarel.lottery.activity.AC_Main;
import com.garrarel.lottery.api.ServerCalls;
import com.garrarel.lottery.server.LotteryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;

/**
 * The start (not a test; its name keeps it out of `mvn test`): starts the server stand-in on this
 * machine (port 18480, where the app's host strings point; a free port when another process holds
 * it), lets Robolectric create
 * LotteryApplication and start the manifest's launcher (LaunchActivity), runs until AC_Main shows,
 * and saves a PNG of that screen and of each main tab under target/screens/.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static final int[] TABS = {R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3, R.id.ll_tab_4, R.id.ll_tab_5};

    @Test
    public void start() throws Exception {
        LotteryServer server;
        try {
            server = LotteryServer.ensureStarted();
        } catch (BindException e) {
            // the port is held by another process: a free port, with the app's hosts pointed at it
            server = ServerCalls.server();
        }
        System.out.println("server stand-in on " + server.baseUrl());
        Activity launch = AppRun.launch();
        System.out.println("started " + launch.getClass().getName());
        AC_Main main = AppRun.follow(AC_Main.class);
        AppRun.run(3000);
        save(main, "main.png");
        for (int i = 0; i < TABS.length; i++) {
            View tab = main.findViewById(TABS[i]);
            if (tab.getVisibility() == View.VISIBLE) {
                tab.performClick();
                AppRun.run(2000);
                save(main, "tab-" + (i + 1) + ".png");
            }
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + file);
    }
}
