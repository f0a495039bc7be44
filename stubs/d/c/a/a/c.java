// Stand-in for the intro library's host activity, under a shortened name: shows the added slides
// one at a time above a Next / Done button, hands permission results to the shown slide and
// runs the done listener after the last slide.
package d.c.a.a;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class c extends AppCompatActivity implements View.OnClickListener {

    public List<m> slides = new ArrayList<m>();
    public int current;
    public Button nextButton;
    private View.OnClickListener doneListener;
    private FrameLayout slideFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slideFrame = new FrameLayout(this);
        slideFrame.setId(View.generateViewId());
        nextButton = new Button(this);
        nextButton.setOnClickListener(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(slideFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(nextButton);
        setContentView(root);
    }

    /** Adds a slide; the first one is shown at once. */
    public void a(m slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            show(0);
        } else {
            nextButton.setText("Next");
        }
    }

    /** Registers what runs when Done is pressed on the last slide. */
    public void a(View.OnClickListener listener) {
        doneListener = listener;
    }

    private void show(int index) {
        current = index;
        getFragmentManager().beginTransaction().replace(slideFrame.getId(), slides.get(index)).commit();
        nextButton.setText(index == slides.size() - 1 ? "Done" : "Next");
    }

    @Override
    public void onClick(View v) {
        m slide = slides.get(current);
        if (!slide.Oa()) {
            if (slide.blockedListener != null) {
                slide.blockedListener.a();
            }
        } else if (current < slides.size() - 1) {
            show(current + 1);
        } else if (doneListener != null) {
            doneListener.onClick(v);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        slides.get(current).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
