/*
 * Click handler with three behaviors picked by action: 0 closes the SpinMainActivity, 1 spins the
 * wheel and then runs a series of logger calls, and any other value opens SpinMainActivity from a
 * SpinIntroActivity. The spin picks a random slot and hands it to SpinAnimationListener, which
 * scores that slot once the rotation ends.
 */
package app.spin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.telbedor.hod2fhw5oihn.SpinIntroActivity;
import com.telbedor.hod2fhw5oihn.SpinMainActivity;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Random;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import l1.i_2;
import l1.j_2;

public final class SpinButtonClickListener implements View.OnClickListener {
    private final int action;

    private final Activity activity;

    @Override
    public void onClick(View v) {
        switch (action) {
            // Action 0 requires the activity to be a SpinMainActivity.
            case 0:
                ((SpinMainActivity) activity).finish();
                break;

            case 1:
                Random random = new Random();
                // nextInt(12) gives 0 to 11, one slot for each 30-degree segment of the wheel.
                int slot = random.nextInt(12);
                // The view turns two full turns plus 30 degrees per slot about its own center; for
                // example, slot 5 ends at 720 + 150 = 870 degrees.
                Animation rotateAnimation = new RotateAnimation(0,
                        360 * 2 + 30 * slot,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(500);
                rotateAnimation.setFillAfter(true); //重要，停留效果
                rotateAnimation.setAnimationListener(
                        new SpinAnimationListener((SpinMainActivity) activity, slot));
                ((SpinMainActivity) activity).gameView.startAnimation(rotateAnimation);

                // Logger setup and sample output.
                j_2.a_2 builder = new j_2.a_2();
                // The builder fields are all set before j_2 is constructed from the builder, and d
                // is filled only when it is still null.
                builder.c = false;
                builder.a = 0;
                builder.b = 7;
                builder.e = "My custom tag";
                if (builder.d == null) {
                    builder.d = new c0.a_2();
                }

                j_2 conf = new j_2(builder);
                i_2 printer = l1.h_2.a;
                // Clearing b before the adds keeps entries from an earlier click from piling up;
                // three entries are then added in this order.
                printer.b.clear();
                printer.b.add(new TaggedLogTree(conf));

                printer.b.add(new l1.a_2());

                printer.b.add(new l1.c_2());

                // Calls to c pass an android.util.Log priority constant before the message, while
                // calls to a pass only a message.
                printer.c(Log.DEBUG, "hello %s", "world");
                printer.a("debug");
                printer.c(Log.ERROR, "error");
                printer.c(Log.WARN, "warning");
                printer.c(Log.VERBOSE, "verbose");
                printer.c(Log.INFO, "information");
                printer.c(Log.ASSERT, "What a Terrible Failure");

                // These checks test the literal strings "JSON_CONTENT" and "XML_CONTENT" as
                // written.
                if (c0.a_2.g("JSON_CONTENT")) {
                    printer.a("Empty/Null json content");
                } else {
                    printer.c(Log.ERROR, "Invalid Json");
                }

                if (c0.a_2.g("XML_CONTENT")) {
                    printer.a("Empty/Null xml content");
                } else {
                    try {
                        // The input is pretty-printed with a two-space indent through an identity
                        // Transformer; input that cannot be transformed raises
                        // TransformerException, which is logged as an error instead.
                        Source xmlInput = new StreamSource(new StringReader("XML_CONTENT"));
                        StreamResult xmlOutput = new StreamResult(new StringWriter());
                        Transformer transformer = TransformerFactory.newInstance().newTransformer();
                        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
                        transformer.transform(xmlInput, xmlOutput);
                        // replaceFirst inserts a line break after the first '>' in the output
                        // before it is printed.
                        printer.a(xmlOutput.getWriter().toString().replaceFirst(">", ">\n"));
                    } catch (TransformerException e) {
                        printer.c(Log.ERROR, "Invalid xml");
                    }
                }

                // A second configuration is built with d set to "custom" and appended after the
                // entries above, through l1.h_2.a, the same object held in printer.
                l1.b_2.a_2 builder2 = new l1.b_2.a_2();
                builder2.d = "custom";
                l1.b_2 conf2 = builder2.a();
                l1.h_2.a.b.add(new l1.c_2(conf2));
                break;

            default:
                // Any action other than 0 and 1 requires the activity to be a SpinIntroActivity,
                // or the cast throws ClassCastException.
                Context context = (SpinIntroActivity) activity;
                context.startActivity(new Intent(context, SpinMainActivity.class));
                break;
        }

    }

    public SpinButtonClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
