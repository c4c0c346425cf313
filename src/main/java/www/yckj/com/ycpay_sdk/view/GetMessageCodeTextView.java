/*
 * Makes a TextView act as a get-code button with a per-second countdown. countDown starts a worker
 * thread that posts one message per second, counting from TIME_COUNT down to 0, to a Handler. The
 * Handler writes "(Ns)" and, at 0, restores the label, clickability and, if used, the idle
 * background. Each run takes a new generation number, and both the thread and the Handler drop
 * work from older generations, so restarting replaces an earlier countdown. clear stops the loop,
 * removes queued ticks and restores the idle state.
 */
package www.yckj.com.ycpay_sdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import www.yckj.com.ycpay_sdk.R;

@SuppressLint("AppCompatCustomView")
public class GetMessageCodeTextView extends TextView {
    private int CHANEG_CODETEXT = 1;
    /**
     * With 90, the thread posts 91 ticks (90 down to 0), about one per second.
     */
    private int TIME_COUNT = 90;
    /**
     * Volatile because the worker thread reads these while the UI thread writes them.
     */
    private volatile boolean LOOP = true;
    private volatile int generation;
    private boolean hasBackGround;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Matching arg2 to generation ignores ticks still queued from a replaced run.
            if (msg.what == CHANEG_CODETEXT && LOOP && msg.arg2 == generation) {
                int arg1 = msg.arg1;
                GetMessageCodeTextView.this.setText("("
                        + arg1 + "s)");
                // At 0 the "(0s)" text is replaced at once by the normal label.
                if (arg1 == 0) {
                    GetMessageCodeTextView.this.setClickable(true);
                    if (hasBackGround)
                        GetMessageCodeTextView.this.setBackgroundResource(R.drawable.send_message_button_bg);
                    GetMessageCodeTextView.this.setText(R.string.get_messageCode);
                }
            }
        }
    };

    public GetMessageCodeTextView(Context context) {
        super(context);
        this.setText(R.string.get_messageCode);
    }

    public GetMessageCodeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
    }

    public void countDown(boolean hasDrawable) {
        this.setClickable(false);
        LOOP = true;
        // A new number makes any older thread stop at its next loop check.
        final int gen = ++generation;
        hasBackGround = hasDrawable;
        if (hasDrawable)
            this.setBackgroundResource(R.drawable.send_message_button_click_bg);
        new Thread(new Runnable() {
            public void run() {
                for (int i = TIME_COUNT; i >= 0; i--) {
                    if (!LOOP || gen != generation)
                        break;
                    Message msg = Message.obtain();
                    msg.what = CHANEG_CODETEXT;
                    msg.arg1 = i;
                    msg.arg2 = gen;
                    handler.sendMessage(msg);
                    SystemClock.sleep(1000);
                }
            }
        }).start();
    }

    public void clear() {
        LOOP = false;
        if (handler.hasMessages(CHANEG_CODETEXT)) {
            handler.removeMessages(CHANEG_CODETEXT);
        }
        this.setClickable(true);
        // Restores the idle background only when the last countdown swapped it.
        if (hasBackGround)
            this.setBackgroundResource(R.drawable.send_message_button_bg);
        this.setText(R.string.get_messageCode);
    }
}
