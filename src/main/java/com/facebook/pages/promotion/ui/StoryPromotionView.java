/*
 * An inflated view that waits for the promote tap. It then reads its three spinners and hands the
 * listener the objective's position, the budget parsed as a whole number and the duration text.
 */
package com.facebook.pages.promotion.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.facebook.R;

/**
 * Lets the person promote the post: the objective, the budget in dollars and how long it runs.
 */
public class StoryPromotionView extends LinearLayout {
    public interface ComposerPromotionChangeListener {
        void onPromotionChanged(int objective, long budget, String duration);
    }

    /**
     * Must be set before the promote button is tapped, because the click handler calls it without
     * checking it.
     */
    private ComposerPromotionChangeListener listener;

    public StoryPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposerPromotionChangeListener(ComposerPromotionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Spinner objective = findViewById(R.id.promotion_objective);
        Spinner budget = findViewById(R.id.promotion_budget);
        Spinner duration = findViewById(R.id.promotion_duration);
        // The budget spinner's items must be strings of digits such as "50": anything else fails
        // the cast or throws NumberFormatException from Long.parseLong.
        findViewById(R.id.promotion_promote).setOnClickListener(v -> listener.onPromotionChanged(
                objective.getSelectedItemPosition(), Long.parseLong((String) budget.getSelectedItem()), (String) duration.getSelectedItem()));
    }
}
