/*
 * Text field that blocks the copy/paste menu, long-press, text suggestions and the insertion
 * handle. The constructor installs an action mode callback that refuses to start and a touch
 * listener that clears focus. onTouchEvent switches off the handle controller on every press
 * before normal handling runs.
 */
package com.torvirel.adrenox.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;

public class AdrenoXEditTextCustom extends AppCompatEditText {

    public AdrenoXEditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
        setLongClickable(false);
        setOnTouchListener(new SpinnerTouchListener(this, 0));
    }

    @Override
    public final boolean isSuggestionsEnabled() {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                // Reaches the framework's private editor through reflection. If a field is missing
                // on some platform version, the exception is swallowed and the touch is handled
                // normally.
                Field mEditorField = TextView.class.getDeclaredField("mEditor");
                mEditorField.setAccessible(true);
                Object mEditor = mEditorField.get(this);
                Field mInsertionControllerEnabledField = Class.forName("android.widget.Editor")
                        .getDeclaredField("mInsertionControllerEnabled");
                mInsertionControllerEnabledField.setAccessible(true);
                mInsertionControllerEnabledField.set(mEditor, false);
            } catch (Exception ignored) {
            }
        }
        return super.onTouchEvent(event);
    }

}
