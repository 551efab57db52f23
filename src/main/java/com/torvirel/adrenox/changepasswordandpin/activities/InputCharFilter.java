/*
 * InputFilter that vets each chunk of text the user types or pastes before Android inserts it.
 * filter looks at the characters of source from start up to end and returns an empty string,
 * dropping the whole chunk, as soon as one is a surrogate unit or an OTHER_SYMBOL character.
 * Otherwise it returns null, which keeps the chunk unchanged. The filterId given at construction
 * picks a switch case, but every case runs the same test, some with an index loop and some by
 * advancing start, so the id does not change the result. The existing text in dest is never
 * examined.
 */
package com.torvirel.adrenox.changepasswordandpin.activities;

import android.text.InputFilter;
import android.text.Spanned;

// Rejects input containing surrogates or other symbols, such as emoji.
public final class InputCharFilter implements InputFilter {
    /**
     * Selects the switch case; any value outside 0 to 16 reaches the default case, which gives the
     * same result as the others.
     */
    public final int filterId;

    public InputCharFilter(int filterId) {
        this.filterId = filterId;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Holds the category of the character checked last.
        int type = 0;

        switch (this.filterId) {
            case 0:
                for (int index = start; index < end; index++) {
                    // Checks UTF-16 units one at a time. A character outside the BMP, such as most
                    // emoji, is caught by its first surrogate unit.
                    type = Character.getType(source.charAt(index));
                    // SURROGATE matches both high and low surrogate units, and OTHER_SYMBOL also
                    // matches BMP characters such as ©, so typing © is rejected too.
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        // Rejects the entire insertion, not just the offending character: pasting
                        // ab followed by an emoji inserts nothing at all.
                        return "";
                    }
                }
                // null tells Android to accept the source text as it is; an empty range, such as a
                // deletion where start equals end, also ends here.
                return null;
            case 1:
                // Advancing start changes only the local parameter copy, so the caller's values
                // are unaffected.
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 2:
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            case 3:
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            case 4:
                // Same loop shape and test as case 1.
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 5:
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            case 6:
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            case 7:
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 8:
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            case 9:
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 10:
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            case 11:
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            case 12:
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 13:
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            case 14:
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 15:
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            case 16:
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                    start++;
                }
                return null;
            // Reached for every id other than 0 to 16.
            default:
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
        }
        // The default loop finishing without a match, including on an empty range, ends here and
        // accepts the text.
        return null;
    }
}
