package com.sytalor.yanchuanjiaoyu;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start command (README): Robolectric is the host, so this runs one session through JUnit. It
 * starts the stand-in server, launches StartActivity as the launcher would, then reads actions from
 * standard input, one a line, and after each prints the foreground screen:
 * <pre>
 *   click ID|TEXT (a list's cell: its item click)      type ID TEXT (on numberpicker_input: turns that wheel)
 *   enter ID (keyboard action)      item ID POSITION      pull ID up|down      back      show
 *   (ID or TEXT#N names the Nth view of that id or text)
 *   pick FILE (answers a gallery or file request outside the app)      restart (the app is launched again)
 *   js ID NAME.METHOD [ARG...] (the page in web view ID calls its app bridge, e.g. js wv_mine_aproval common.copyGotoApp)
 *   set NAME VALUE (a stand-in device's input: location "lat,lng", scan TEXT; wifi SSID connects Wi-Fi)
 *   wait SECONDS (let timers run)
 *   push message|notification|opened EXTRAS-JSON (as the push service would)      quit
 * </pre>
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class Session extends AppTest {
        @Test
        public void run() throws Exception {
            Hands h = Hands.launch();
            System.out.println(h.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                String[] w = line.trim().split("\\s+", 3);
                if (w[0].isEmpty() || w[0].startsWith("#")) {
                    continue;
                }
                try {
                    switch (w[0]) {
                        case "click": h.click(w.length > 2 ? w[1] + " " + w[2] : w[1]); break;
                        case "type": h.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "enter": h.enter(w[1]); break;
                        case "js": h.js(w[1], w[2]); break;
                        case "pick": h.pick(w.length > 2 ? w[1] + " " + w[2] : w[1]); break;
                        case "restart": Hands.closeAll(); h = Hands.launch(); break;
                        case "item": h.item(w[1], Integer.parseInt(w[2])); break;
                        case "pull": h.pull(w[1], w[2].equals("down")); break;
                        case "back": h.back(); break;
                        case "set": h.set(w[1], w[2]); break;
                        case "wait": h.await(Integer.parseInt(w[1])); break;
                        case "push": h.push(w[1], w.length > 2 ? w[2] : "{}"); break;
                        case "show": break;
                        case "quit": return;
                        default: System.out.println("? click ID, type ID TEXT, enter ID, js ID NAME.METHOD [ARG...], pick FILE, restart, item ID POS, pull ID up|down, back, show, set NAME VALUE, wait S, push KIND JSON, quit");
                    }
                } catch (AssertionError | RuntimeException e) {
                    System.out.println("! " + e.getMessage());
                }
                System.out.println("> " + line.trim());
                System.out.println(h.screen());
            }
        }
    }
}
