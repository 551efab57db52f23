/*
 * Builds a sorted list of device contacts on an AsyncTask worker thread, with one entry per name
 * and cleaned phone number. It first reads all phone rows into a map from contact id to cleaned
 * numbers. It then walks the contacts table, pairing each name and photo URI with that contact's
 * numbers and dropping exact repeats. The finished list goes to the ListResultCallback and is also
 * returned as the task result.
 */
package com.torvirel.adrenox.pushtocar.tasks;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.core.provider.ModeComparator;

import com.torvirel.adrenox.eassist.model.EAssistData;
import com.torvirel.adrenox.pushtocar.interfaces.ListResultCallback;
import com.torvirel.adrenox.pushtocar.model.PushToCarContacts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class ContactsLoadTask extends AsyncTask {

    public final Context context;
    public final ListResultCallback callback;
    public final ArrayList emergencyList;
    public ArrayList<PushToCarContacts> contacts = new ArrayList<>();
    /**
     * Matches one Unicode "other" category character, such as a control or invisible format mark
     * that phone strings can carry.
     */
    public final Pattern phonePattern = Pattern.compile("[\\p{C}]");

    public ContactsLoadTask(Context context, ListResultCallback callback) {
        this.context = context;
        this.callback = callback;
        emergencyList = null;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        // The map is keyed by contact id so that the name pass can fetch all numbers for a contact
        // in one lookup.
        HashMap<Long, ArrayList<String>> contactIdMap = new HashMap<>();
        ContentResolver cr = context.getContentResolver();
        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor2 = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        ArrayList<String> numbers = null;
        while (cursor2 != null && cursor2.moveToNext()) {
            long contactId = cursor2.getLong(0);
            String number = cursor2.getString(1);
            if (contactIdMap.containsKey(contactId)) {
                if (numbers != null && contactIdMap.get(contactId) != null) {
                    numbers = contactIdMap.get(contactId);
                }
            } else {
                // The first row for a contact id creates and registers its list, and later appends
                // go through that same reference.
                numbers = new ArrayList<>();
                contactIdMap.put(contactId, numbers);
            }
            if (number != null && numbers != null) {
                // Cleaning strips spaces, invisible characters and hyphens, then keeps the last
                // ten characters. For example, "+1 555-123-4567" becomes "+15551234567" and then
                // "5551234567".
                number = number.replace(" ", "");
                number = phonePattern.matcher(number).replaceAll("");
                number = number.replace("-", "");
                if (number.length() > 10)
                    number = number.substring(number.length() - 10);
                if (numbers.size() == 0) {
                    numbers.add(number);
                } else {
                    // All stored numbers are checked before the number is added.
                    boolean duplicate = false;
                    // A number is dropped when it equals a stored number (ignoring case) or is a
                    // substring of one. With "5551234567" stored, "1234567" is dropped. If
                    // "1234567" is stored first, "5551234567" is still added.
                    for (int i = 0; i < numbers.size(); i++) {
                        if (numbers.contains(number) ||
                                numbers.get(i).contains(number) ||
                                number.equalsIgnoreCase(numbers.get(i))) {
                            duplicate = true;
                            break;
                        }
                    }
                    if (!duplicate) {
                        numbers.add(number);
                    }
                }
            }
        }
        if (cursor2 != null) {
            cursor2.close();
        }
        String[] nameProjection = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI};
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, nameProjection, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        while (cur != null && cur.moveToNext()) {
            long contactId = cur.getLong(0);
            String name = cur.getString(1);
            String photoUri = cur.getString(2);
            // Contacts with no phone rows have no map entry, so they are left out of the result.
            ArrayList<String> phoneDummy = contactIdMap.get(contactId);
            if (phoneDummy != null) {
                for (String number2 : phoneDummy) {
                    if (number2 == null)
                        continue;
                    PushToCarContacts contactOBJ = new PushToCarContacts(name, number2.trim(), photoUri, false, false);
                    // Each number gives its own entry, so a contact with two numbers appears
                    // twice. This check drops a name and number already added under another
                    // contact id.
                    if (!containsContact(contactOBJ)) {
                        contacts.add(contactOBJ);
                    }
                }
            }
        }
        if (cur != null) {
            cur.close();
        }
        if (contacts != null) {
            // The final order comes from ModeComparator built with 14, which replaces the
            // provider's name ordering.
            Collections.sort(contacts, new ModeComparator(14));
        }
        ArrayList<PushToCarContacts> data = contacts;
        if (this.emergencyList != null && data != null) {
            for (int i = 0; i < this.emergencyList.size(); ++i) {
                for (int g = 0; g < data.size(); ++g) {
                    if( (data.get(g) != null && this.emergencyList.get(i) != null) && ((EAssistData)this.emergencyList.get(i)).getEmergencyIdentity() != null){
                        String name = ((EAssistData)this.emergencyList.get(i)).getEmergencyContactName();
                        String phone = ((EAssistData)this.emergencyList.get(i)).getEmergencyIdentity().getEmergencyContactMobile();
                        String name1 = data.get(g).getName();
                        String phone1 = data.get(g).getPhoneNumber();
                        if ( name != null && phone != null && name1 != null && phone1 != null ) {
                            if (name.equalsIgnoreCase(name1) && phone.contentEquals(phone1)) {
                                (data.get(g)).setPresent(Boolean.TRUE);
                            }
                        }
                    }
                }
            }
        }
        // The callback is invoked inside doInBackground, so it runs on the worker thread before
        // onPostExecute.
        callback.onListLoaded(data);
        return data;
    }

    /**
     * Compares name and phone with TextUtils.equals, which counts two nulls as equal. Photo URI
     * and flags are not compared.
     */
    private boolean containsContact(PushToCarContacts candidate) {
        for (PushToCarContacts existing : contacts) {
            if (existing != null
                    && TextUtils.equals(existing.getName(), candidate.getName())
                    && TextUtils.equals(existing.getPhoneNumber(), candidate.getPhoneNumber())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPostExecute(Object o) {
        super.onPostExecute(o);
    }
}
