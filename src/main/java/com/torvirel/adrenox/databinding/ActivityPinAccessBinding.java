/*
 * Keeps direct references to the views of the activity_pin_access layout, so callers reach them
 * without repeated lookups. The static inflate builds the layout with no parent and then checks
 * each required id in turn. Only when every id is found does it pass the kept views to the
 * constructor, in a fixed positional order; the first id found missing is named in a
 * NullPointerException instead. The instance holds no other state, and getRoot returns the
 * ConstraintLayout that inflate cast from the inflated view.
 */
package com.torvirel.adrenox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public final class ActivityPinAccessBinding implements androidx.viewbinding.ViewBinding {
    /**
     * This is the inflated layout's top view. inflate casts it to ConstraintLayout, so the
     * layout's root element must be one or the cast throws ClassCastException.
     */
    public final ConstraintLayout rootView;
    /**
     * The ten button fields are plain TextViews filled from same-typed constructor arguments, so
     * only argument position ties each field to its id.
     */
    public final TextView buttonEight;
    public final TextView buttonFive;
    public final TextView buttonFour;
    public final TextView buttonNine;
    public final TextView buttonOne;
    public final TextView buttonSeven;
    public final TextView buttonSix;
    public final TextView buttonThree;
    public final TextView buttonTwo;
    public final TextView buttonZero;
    /**
     * clearPin is the only ImageView kept, and it comes from R.id.clear_pin.
     */
    public final ImageView clearPin;
    /**
     * Comes from R.id.pin_text. It is the eleventh TextView argument and sits between clearPin and
     * pinTitleBar in the constructor list.
     */
    public final TextView pinText;
    /**
     * Typed as the app's TitleBarView. inflate casts the R.id.pin_titleBar view to that type, so
     * any other view class under that id fails with ClassCastException.
     */
    public final TitleBarView pinTitleBar;
    /**
     * The four textPin fields are filled in the order text_pinFour, text_pinOne, text_pinThree,
     * text_pinTwo, not One to Four.
     */
    public final TextView textPinFour;
    public final TextView textPinOne;
    public final TextView textPinThree;
    public final TextView textPinTwo;
    /**
     * Bound to R.id.textView_forget, the last TextView looked up.
     */
    public final TextView textForget;
    /**
     * The three separators are typed only as View, so any view class under R.id.view1, view2 and
     * view3 is accepted without a cast.
     */
    public final View separatorOne;
    public final View separatorTwo;
    public final View separatorThree;

    /**
     * Arguments are positional. textView to textView10 map to the buttons in the order eight,
     * five, four, nine, one, seven, six, three, two, zero, which is the order inflate looks them
     * up, not numeric order. Reordering either this list or the call in inflate would swap views
     * without any compile error, because the compiler cannot tell same-typed TextViews apart.
     */
    public ActivityPinAccessBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, ImageView imageView, TextView textView11, TitleBarView titleBarView, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, View view, View view2, View view3) {
        // Only stores references. No view is looked up, changed or null-checked here, so a direct
        // caller gets no check on what it passes.
        this.rootView = constraintLayout;
        this.buttonEight = textView;
        this.buttonFive = textView2;
        this.buttonFour = textView3;
        this.buttonNine = textView4;
        this.buttonOne = textView5;
        this.buttonSeven = textView6;
        this.buttonSix = textView7;
        this.buttonThree = textView8;
        this.buttonTwo = textView9;
        this.buttonZero = textView10;
        this.clearPin = imageView;
        // textView11 is the pin_text view, placed after the ImageView argument.
        this.pinText = textView11;
        this.pinTitleBar = titleBarView;
        // textView12 to textView15 keep inflate's lookup order, which is pinFour, pinOne,
        // pinThree, pinTwo.
        this.textPinFour = textView12;
        this.textPinOne = textView13;
        this.textPinThree = textView14;
        this.textPinTwo = textView15;
        this.textForget = textView16;
        // view, view2 and view3 become the separators in order, matching the lookups of view1,
        // view2 and view3.
        this.separatorOne = view;
        this.separatorTwo = view2;
        this.separatorThree = view3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the returned root is not added to
     * any container and the caller must attach it. No binding exists unless every lookup below
     * succeeds.
     */
    public static ActivityPinAccessBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_pin_access, null, false);
        // i always holds the id about to be looked up. It is set before each call so that the
        // throw at the end can name the exact id that was missing.
        int i = R.id.button_eight;
        // A null result here counts as a missing view. The cast runs first, so a view of another
        // class under this id throws ClassCastException instead of the missing-view error.
        TextView textView = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.button_eight, view);
        // Each if guards the rest of the chain. A miss skips every later lookup and falls through
        // all the closing braces to the throw.
        if (textView != null) {
            i = R.id.button_five;
            // button_five becomes buttonFive, the second TextView argument.
            TextView textView2 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.button_five, view);
            if (textView2 != null) {
                i = R.id.button_four;
                // button_four becomes buttonFour, the third argument.
                TextView textView3 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.button_four, view);
                if (textView3 != null) {
                    i = R.id.button_nine;
                    // button_nine becomes buttonNine, the fourth argument.
                    TextView textView4 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.button_nine, view);
                    if (textView4 != null) {
                        i = R.id.button_one;
                        // button_one becomes buttonOne, the fifth argument.
                        TextView textView5 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.button_one, view);
                        if (textView5 != null) {
                            i = R.id.button_seven;
                            // button_seven becomes buttonSeven, the sixth argument.
                            TextView textView6 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.button_seven, view);
                            if (textView6 != null) {
                                i = R.id.button_six;
                                // button_six becomes buttonSix, the seventh argument.
                                TextView textView7 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.button_six, view);
                                if (textView7 != null) {
                                    i = R.id.button_three;
                                    // button_three becomes buttonThree, the eighth argument.
                                    TextView textView8 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.button_three, view);
                                    if (textView8 != null) {
                                        i = R.id.button_two;
                                        // button_two becomes buttonTwo, the ninth argument.
                                        TextView textView9 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.button_two, view);
                                        if (textView9 != null) {
                                            i = R.id.button_zero;
                                            // button_zero becomes buttonZero, the tenth and last
                                            // button argument.
                                            TextView textView10 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.button_zero, view);
                                            if (textView10 != null) {
                                                i = R.id.clear_pin;
                                                // clear_pin is cast to ImageView, so its layout
                                                // element must be an ImageView or a subclass of it.
                                                ImageView imageView = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.clear_pin, view);
                                                if (imageView != null) {
                                                    // guideline29 to guideline34 are required: a missing
                                                    // one throws just as a missing kept view does. None
                                                    // of these seven is passed to the constructor.
                                                    i = R.id.guideline29;
                                                    Guideline guideline = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline29, view);
                                                    if (guideline != null) {
                                                        // guideline3 is checked between guideline29 and
                                                        // guideline30, so a layout lacking several
                                                        // guidelines reports whichever of them comes first
                                                        // in this sequence.
                                                        i = R.id.guideline3;
                                                        Guideline guideline2 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline3, view);
                                                        if (guideline2 != null) {
                                                            i = R.id.guideline30;
                                                            Guideline guideline3 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline30, view);
                                                            if (guideline3 != null) {
                                                                i = R.id.guideline31;
                                                                Guideline guideline4 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline31, view);
                                                                if (guideline4 != null) {
                                                                    i = R.id.guideline32;
                                                                    Guideline guideline5 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline32, view);
                                                                    if (guideline5 != null) {
                                                                        i = R.id.guideline33;
                                                                        Guideline guideline6 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline33, view);
                                                                        if (guideline6 != null) {
                                                                            i = R.id.guideline34;
                                                                            Guideline guideline7 = (Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline34, view);
                                                                            if (guideline7 != null) {
                                                                                // The four row LinearLayouts are required in the
                                                                                // same way and are likewise not kept. Each must be a
                                                                                // LinearLayout or the cast throws.
                                                                                i = R.id.llRow1;
                                                                                LinearLayout linearLayout = (LinearLayout) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.llRow1, view);
                                                                                if (linearLayout != null) {
                                                                                    i = R.id.llRow2;
                                                                                    LinearLayout linearLayout2 = (LinearLayout) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.llRow2, view);
                                                                                    if (linearLayout2 != null) {
                                                                                        i = R.id.llRow3;
                                                                                        LinearLayout linearLayout3 = (LinearLayout) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.llRow3, view);
                                                                                        if (linearLayout3 != null) {
                                                                                            i = R.id.llRow4;
                                                                                            LinearLayout linearLayout4 = (LinearLayout) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.llRow4, view);
                                                                                            if (linearLayout4 != null) {
                                                                                                // llpin must be a ConstraintLayout. It is a separate
                                                                                                // view from the inflated root that becomes rootView,
                                                                                                // and it is checked but not kept.
                                                                                                i = R.id.llpin;
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.llpin, view);
                                                                                                if (constraintLayout != null) {
                                                                                                    i = R.id.pin_text;
                                                                                                    // pin_text becomes textView11 and so becomes
                                                                                                    // pinText.
                                                                                                    TextView textView11 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.pin_text, view);
                                                                                                    if (textView11 != null) {
                                                                                                        i = R.id.pin_titleBar;
                                                                                                        // pin_titleBar must be a TitleBarView or a subclass,
                                                                                                        // or the cast throws before the null check is
                                                                                                        // reached.
                                                                                                        TitleBarView titleBarView = (TitleBarView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.pin_titleBar, view);
                                                                                                        if (titleBarView != null) {
                                                                                                            i = R.id.text_pinFour;
                                                                                                            // The pin text views are looked up as Four, One,
                                                                                                            // Three, Two and passed on in that same order as
                                                                                                            // textView12 to textView15.
                                                                                                            TextView textView12 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.text_pinFour, view);
                                                                                                            if (textView12 != null) {
                                                                                                                i = R.id.text_pinOne;
                                                                                                                TextView textView13 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.text_pinOne, view);
                                                                                                                if (textView13 != null) {
                                                                                                                    i = R.id.text_pinThree;
                                                                                                                    TextView textView14 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.text_pinThree, view);
                                                                                                                    if (textView14 != null) {
                                                                                                                        i = R.id.text_pinTwo;
                                                                                                                        TextView textView15 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.text_pinTwo, view);
                                                                                                                        if (textView15 != null) {
                                                                                                                            i = R.id.textView_forget;
                                                                                                                            // textView_forget becomes textView16 and so becomes
                                                                                                                            // textForget.
                                                                                                                            TextView textView16 = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.textView_forget, view);
                                                                                                                            if (textView16 != null) {
                                                                                                                                i = R.id.view1;
                                                                                                                                // No cast is applied here, so any view type passes;
                                                                                                                                // only a null result stops the chain.
                                                                                                                                View viewOne = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.view1, view);
                                                                                                                                if (viewOne != null) {
                                                                                                                                    i = R.id.view2;
                                                                                                                                    View viewTwo = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.view2, view);
                                                                                                                                    if (viewTwo != null) {
                                                                                                                                        i = R.id.view3;
                                                                                                                                        View viewThree = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.view3, view);
                                                                                                                                        if (viewThree != null) {
                                                                                                                                            // Reached only when all 33 lookups succeeded. The
                                                                                                                                            // inflated view itself, cast to ConstraintLayout,
                                                                                                                                            // becomes rootView, and 21 of the found views are
                                                                                                                                            // kept. The seven guidelines, four rows and llpin go
                                                                                                                                            // no further than this point.
                                                                                                                                            return new ActivityPinAccessBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, imageView, textView11, titleBarView, textView12, textView13, textView14, textView15, textView16, viewOne, viewTwo, viewThree);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. i still holds that lookup's id, so the message
        // names it. For example, a layout without button_four reports the resource name of
        // R.id.button_four in the package:type/entry form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
