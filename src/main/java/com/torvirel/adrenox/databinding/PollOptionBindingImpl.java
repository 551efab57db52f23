/*
 * Writes one poll answer into its row: the option text, a progress bar filled to the answer's
 * percentage, the percentage text and the vote count. invalidateAll() sets 0x4 and requests a
 * rebind. executeBindings() takes and clears the flags under the lock, then reads mPollAnswers
 * outside it. The one-argument constructor maps the inflated views by slot and triggers the first
 * rebind.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetannouncement.models.PollAnswers;

public final class PollOptionBindingImpl extends PollOptionBinding  {

    /**
     * Lists slots 5 to 14. The constructor also reads slots 0 to 4, so mapBindings() is given 15
     * slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.ver_guideline_01, 5);
        VIEWS_WITH_IDS.put(R.id.ver_guideline_h_01, 6);
        VIEWS_WITH_IDS.put(R.id.ver_guideline_h_99, 7);
        VIEWS_WITH_IDS.put(R.id.ver_guideline_h_77, 8);
        VIEWS_WITH_IDS.put(R.id.ver_guideline_h_95, 9);
        VIEWS_WITH_IDS.put(R.id.ver_guideline_15, 10);
        VIEWS_WITH_IDS.put(R.id.tv_percent, 11);
        VIEWS_WITH_IDS.put(R.id.tv_votes, 12);
        VIEWS_WITH_IDS.put(R.id.vote_checkbox, 13);
        VIEWS_WITH_IDS.put(R.id.vote_radio_btn, 14);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll(), so nothing is pending until invalidateAll() runs.
     */
    public long mDirtyFlags;

    /**
     * Forwards the views unchanged to PollOptionBinding, in its parameter order.
     */
    public PollOptionBindingImpl(Object bindingComponent, View root, AppCompatTextView pollValueText,
            ProgressBar percentProgress, AppCompatCheckBox voteCheckBox, AppCompatTextView percentText,
            AppCompatRadioButton voteRadioButton, AppCompatTextView vote) {
        super(bindingComponent, root, pollValueText, percentProgress, voteCheckBox, percentText, voteRadioButton, vote);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask in executeBindings(), so a full rebind refreshes all four views.
                mDirtyFlags = 0x4L;
        }
        // Called outside the lock. It schedules executeBindings() rather than running it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Copies the flags and zeroes them in one locked step. A flag that invalidateAll() sets
        // while the views below are being written stays set for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every view below is written from the same answer even if
        // setPollAnswer() runs meanwhile.
        PollAnswers pollAnswers = this.mPollAnswers;
        // The bar gets 0 when the answer or its percentage is null.
        int percentage = 0;
        String pollValue = null;
        String percentageText;
        String voteCountText;
        // 0x2 marks changed answers, 0x4 a full rebind
        if ((dirtyFlags & 0x6L) != 0) {
            Integer pollAnswerPercentage;
            Integer pollAnswerCount;
            if (pollAnswers != null) {
                pollAnswerPercentage = pollAnswers.getPollAnswerPercentage();
                pollValue = pollAnswers.getPollValue();
                pollAnswerCount = pollAnswers.getPollAnswerCount();
            } else {
                pollAnswerPercentage = null;
                pollAnswerCount = null;
            }
            // For example, percentage 40 and count 12 set the bar to 40 and the texts to "40" and
            // "12". A null percentage gives the bar 0 and leaves percentageText null.
            if (pollAnswerPercentage != null) {
                percentage = pollAnswerPercentage;
            }
            percentageText = pollAnswerPercentage != null ? pollAnswerPercentage.toString() : null;
            voteCountText = pollAnswerCount != null ? pollAnswerCount.toString() : null;
        } else {
            // Reached only when no answer flag is set. These nulls are never written, because the
            // next block tests the same mask.
            percentageText = null;
            voteCountText = null;
        }
        // Same mask as above, so views are written only when their values were computed.
        if ((dirtyFlags & 0x6L) != 0) {
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.pollValueText, pollValue);
            this.percentProgress.setProgress(percentage);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.percentText, percentageText);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.vote, voteCountText);
        }
    }

    public PollOptionBindingImpl(View view) {
        // 15 slots cover indices 0 to 14.
        this(view, mapBindings(null, view, 15, null, VIEWS_WITH_IDS));
    }

    private PollOptionBindingImpl(View view, Object[] bindings) {
        // Slots 1 to 4 are cast to the option text, progress bar, percent text and vote text.
        // Slots 13 and 14, the checkbox and radio button, come from VIEWS_WITH_IDS.
        this(null, view, (AppCompatTextView) bindings[1], (ProgressBar) bindings[2], (AppCompatCheckBox) bindings[13], (AppCompatTextView) bindings[3], (AppCompatRadioButton) bindings[14], (AppCompatTextView) bindings[4]);
        // Stays -1 until invalidateAll() below replaces it with 0x4.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding in the root view's tag.
        setRootTag(view);
        // mPollAnswers is still null here, so the first rebind writes null texts and sets the bar
        // to 0.
        invalidateAll();
    }
}
