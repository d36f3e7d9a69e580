// The start command of the stand-in phone: it starts the app on the phone, then reads lines from
// standard input, "tap X Y" (screen pixels from the top left) and "wait SECONDS", and after each
// prints what the screen shows, one actor a line. The end of input closes the app.
package phone;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class console {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(console.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        phone p = new phone().start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (p.is_running() && (line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("tap") && words.length == 3) {
                p.tap(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            } else if (words[0].equals("wait") && words.length == 2) {
                p.pass_time(Double.parseDouble(words[1]));
            } else {
                System.out.println("? tap X Y | wait SECONDS");
                continue;
            }
            System.out.println("-- " + line.trim());
            if (p.is_running()) {
                for (phone.shown s : p.screen()) {
                    System.out.println(s);
                }
            } else {
                System.out.println("(the app has closed)");
            }
        }
        p.close();
    }
}
