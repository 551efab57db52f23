/*
 * Builds a contact list from the device contacts provider in the background. A first query reads
 * every phone row and cleans each number: spaces, hyphens and control characters are removed and
 * Indian prefixes are added. The cleaned numbers are grouped per contact id, with near-duplicates
 * removed and the normalize flag applied. A second query walks contacts by display name and pairs
 * each name with its numbers. The result is sorted, entries matching an emergency contact by name
 * and mobile are flagged present, and the list goes to the callback.
 */
package com.torvirel.adrenox.eassist.tasks;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import androidx.core.provider.ModeComparator;

import com.torvirel.adrenox.eassist.interfaces.ContactListCallback;
import com.torvirel.adrenox.eassist.model.ContactItem;
import com.torvirel.adrenox.eassist.model.EAssistData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContactsLoadTask extends AsyncTask {
    public final Context context;
    public final ContactListCallback callback;
    /**
     * When true, cleaned numbers must pass addPhoneNumber's length and prefix rules. When false,
     * every cleaned, non-duplicate number is kept.
     */
    public final boolean normalize;
    /**
     * Read as EAssistData entries when flagging matches. May be null, in which case no entry is
     * flagged.
     */
    public final ArrayList emergencyContacts;
    public final Pattern controlCharPattern = Pattern.compile("[\\p{C}]"); // Unicode "other" category: control, format, private-use and unassigned characters

    public ContactsLoadTask(Context c, ContactListCallback callback, ArrayList emergencyContacts, boolean normalize) {
        this.context = c;
        this.callback = callback;
        this.emergencyContacts = emergencyContacts;
        this.normalize = normalize;
    }

    /**
     * Keeps a number only when its length and leading characters fit one of the listed shapes, and
     * drops anything else silently. For example, "9876543210" (10, starts 9) and "+919876543210"
     * (13, starts "+91") are kept, while "12345" or a 12-character number not starting "91" is
     * dropped.
     */
    public static void addPhoneNumber(String phoneNumber, ArrayList<String> numbersStorage){
        if (phoneNumber.length()==10){
            if (phoneNumber.startsWith("6") || phoneNumber.startsWith("7")
                    || phoneNumber.startsWith("8") ||phoneNumber.startsWith("9")){
                numbersStorage.add(phoneNumber);
            }
        }
        else if (phoneNumber.length()==11){
            if (phoneNumber.startsWith("0") || phoneNumber.startsWith("+")){
                numbersStorage.add(phoneNumber);
            }
        }
        else if (phoneNumber.length()==12){
            if (phoneNumber.startsWith("91")){
                numbersStorage.add(phoneNumber);
            }
        }
        else if (phoneNumber.length()==13){
            if (phoneNumber.startsWith("+91") || phoneNumber.startsWith("091")){
                numbersStorage.add(phoneNumber);
            }
        }
        else if (phoneNumber.length()==14){
            if (phoneNumber.startsWith("0091")){
                numbersStorage.add(phoneNumber);
            }
        }
    }

    @Override
    public Object doInBackground(Object... params) {
        ArrayList<String> numberList = new ArrayList();
        // Maps contact id to that contact's cleaned numbers. An empty list is stored for every id
        // seen, even if none of its numbers survive filtering.
        HashMap<Long, ArrayList<String>> numberHashStorage = new HashMap<Long, ArrayList<String>>();
        ContentResolver cr = context.getContentResolver();
        ArrayList<ContactItem> contactList = new ArrayList<>();
        String[] projection =new String[] {ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER};

        // Only the id and number columns are requested, so getLong(0) and getString(1) below
        // follow this projection's order. The query may return null, which the loop condition
        // handles.
        Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        while (phones !=null && phones.moveToNext()) {
            long key = phones.getLong(0);
            String phone = phones.getString(1);

            ArrayList<String> items;
            // get list of numbers from map numberHashStorage
            if (numberHashStorage.containsKey(key))
                items = numberHashStorage.get(key);
             else {
                // create a new list of numbers in case is not existing
                items = new ArrayList<>();
                numberHashStorage.put(key, items);
            }
            if (phone != null && items != null) {
                String finalNumber;
                // For example, "+91 98765-43210" becomes "+919876543210".
                String formattedPhone = phone.replace(" ", "").replace("-", "");
                final Matcher matcher = controlCharPattern.matcher(formattedPhone);
                formattedPhone = matcher.replaceAll("");
                // A bare 10-digit number is assumed local: "9876543210" becomes "+919876543210".
                if (formattedPhone.length() == 10 && !formattedPhone.contains("+")) {
                    formattedPhone = "+91" + formattedPhone;
                }

                // This runs after the step above, so a number already given "+91" starts with "+"
                // and is not prefixed twice. "919876543210" becomes "+919876543210".
                if (formattedPhone.length() > 10 && formattedPhone.startsWith("91") ) {
                    formattedPhone = "+" + formattedPhone;
                }
                // Hyphens are already stripped above, so "98765-43210" becomes "+919876543210".
                finalNumber = formattedPhone.replace("-", "");

                // A contact's first number has nothing to compare against, so it only goes through
                // the normalize choice.
                if (items.size() == 0) {
                    if(normalize)
                    addPhoneNumber(finalNumber, items);
                    else
                        items.add(finalNumber);
                } else {
                    // A number is skipped when it is already stored or is a substring of any stored
                    // one. All stored numbers are checked before anything is added.
                    boolean duplicate = false;
                    for (int i = 0; i < items.size(); i++) {
                        // delete number duplicates in the list with containing method
                        if (items.contains(finalNumber) ||
                                items.get(i).contains(finalNumber) ||
                                finalNumber.equalsIgnoreCase(items.get(i))) {
                            duplicate = true;
                            break;
                        }
                    }
                    if (!duplicate) {
                        if(normalize) {
                            addPhoneNumber(finalNumber, items);
                        } else {
                            items.add(finalNumber);
                        }
                    }
                }
            }
        }
        if (phones != null) {
            phones.close();
        }

        // get contact name
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                null,
                null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        // Rows come back sorted by display name ascending. Ids with no entry in the map are
        // skipped, and each stored number becomes its own ContactItem, so a contact with two
        // numbers appears twice.
        while (cursor != null && cursor.moveToNext()) {
            long key = cursor.getLong(0);
            String name = cursor.getString(1);
            List<String> numbersList = numberHashStorage.get(key);
            if (numbersList != null)
                for (String number : numbersList) {
                    ContactItem temp;// used to check for duplicates
                    if (number != null) {
                        temp = new ContactItem(name, number.trim(),
                                false, false);
                        if (!numbersList.contains(temp)) {
                            contactList.add(temp);
                        }
                    }
                }
        }

        if (cursor != null) {
            cursor.close();
        }

        // ModeComparator(7) sets the final order after names and numbers are joined.
        Collections.sort(contactList, new ModeComparator(7));

        // A contact is flagged present when an emergency entry has the same name ignoring case and
        // exactly the same mobile string. For example, "ASHA" with "+919876543210" matches a
        // contact "Asha" only if the stored mobile is in that same cleaned form. Entries with no
        // identity, or with any null field, are skipped.
        if (emergencyContacts != null){
            for (int i = 0; i < emergencyContacts.size(); i++) {
                for (int j = 0; j < contactList.size(); j++) {
                    if (contactList.get(j) != null && emergencyContacts.get(i) != null && ((EAssistData) emergencyContacts.get(i)).getEmergencyIdentity() != null) {
                        String emergencyContactName = ((EAssistData) emergencyContacts.get(i)).getEmergencyContactName();
                        String emergencyContactMobile = ((EAssistData) emergencyContacts.get(i)).getEmergencyIdentity().getEmergencyContactMobile();
                        String contactListName = contactList.get(j).getName();
                        String contactListPhoneNumber = contactList.get(j).getPhoneNumber();
                        if (emergencyContactName != null && emergencyContactMobile != null && contactListName != null && contactListPhoneNumber != null) {
                            if (emergencyContactName.equalsIgnoreCase(contactListName) && emergencyContactMobile.contentEquals(contactListPhoneNumber)) {
                                contactList.get(j).setPresent(true);
                            }
                        }
                    }
                }
            }
        }
        // This runs inside doInBackground, so the callback is invoked on the worker thread, not on
        // the main thread.
        callback.onContactsLoaded(contactList);
        return contactList;
    }

    @Override
    public void onPostExecute(Object o) {
        // Adds nothing to the base behaviour; results reach callers only through the callback
        // above.
        super.onPostExecute(o);
    }
}
