/*
 * Shows a bottom sheet where the user picks one of two roles, secondary user or chauffeur, and a
 * phone contact, then hands both to the host and closes. setupDialog reads the Position, UserSize
 * and UserType arguments, inflates the layout and routes the role, phone book and invite views to
 * onClick. onClick records the role in userSelected and secondaryUserSelected. The phone book
 * views start a contact list activity whose result arrives in onActivityResult under request code
 * 666. Each of these two handlers enables the invite button only if the other step is already
 * done, so role and contact can be chosen in either order.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.eassist.w601.activity.ContactListActivityW601;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAInviteUserListener;
import com.torvirel.bluesensepluscv.R;

import java.util.Objects;

public class RAAddUserBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach only when the host context implements RAInviteUserListener; otherwise it
     * stays null, and an invite click skips the callback but still removes the sheet.
     */
    public RAInviteUserListener listener;

    /**
     * Filled from the arguments in setupDialog; position is passed back unchanged to onInviteUser,
     * while userSize and userTypeArg decide which role option is disabled.
     */
    public String userTypeArg;
    public int position, userSize;

    public TextView secondaryLabel, chauffeurLabel, phoneBookText;
    public ImageView secondaryIcon, chauffeurIcon;
    public Button inviteButton;
    public ConstraintLayout secondaryLayout, chauffeurLayout;

    /**
     * Empty until a contact result arrives; getStringExtra returns null for an absent extra, so
     * either can become null after a result.
     */
    public String contactName = "", contactNumber = "";
    /**
     * True for the secondary role and false for chauffeur; stays false until a role is tapped, and
     * is passed as the role flag to onInviteUser.
     */
    public boolean secondaryUserSelected = false;
    /**
     * Becomes true once either role is tapped and never resets; onActivityResult checks it before
     * enabling invite.
     */
    public boolean userSelected = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the request code used when the phone book views start the contact list; only this
        // code and a non-null data intent gate the update.
        if(requestCode == 666){
            if(data != null){
                contactName = data.getStringExtra("RAContactName");
                contactNumber = data.getStringExtra("RAContactNumber");
                phoneBookText.setTextColor(getResources().getColor(R.color.ra_phone_book_after_selection_text_color));
                // Writing name and number here replaces the "Phone Book" label text, which the
                // role branches of onClick compare against to tell that a contact was picked.
                phoneBookText.setText(contactName + " " + contactNumber);
                // Contact is now set, so invite is enabled only if a role was already chosen;
                // otherwise the role tap enables it later.
                if(userSelected){
                    inviteButton.setEnabled(true);
                    inviteButton.setAlpha(1);
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RAInviteUserListener) {
            listener = (RAInviteUserListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        // Each role branch highlights its own option and resets the other, so exactly one option
        // looks selected after any role tap.
        switch (v.getId()) {
            case R.id.layout_secondary_user:
                userSelected = true;
                secondaryUserSelected = true;

                secondaryLayout.setBackground(getResources().getDrawable(R.drawable.ra_selected_user_background));
                secondaryIcon.setImageResource(R.drawable.ic_ra_add_sec_user_select_32);
                secondaryLabel.setTextColor(getResources().getColor(R.color.colorWhiteF6F6F6));

                chauffeurLayout.setBackground(getResources().getDrawable(R.drawable.ra_add_user_background));
                chauffeurIcon.setImageResource(R.drawable.ic_ra_add_chauffeur_unselect_32);
                chauffeurLabel.setTextColor(getResources().getColor(R.color.colorGrey999999));

                // Any label text other than "Phone Book" counts as a chosen contact; for example,
                // after a pick the label reads name then number and the button is enabled.
                if(!phoneBookText.getText().equals("Phone Book")){
                    inviteButton.setEnabled(true);
                    inviteButton.setAlpha(1);
                }
                break;
            case R.id.layout_chauffeur:
                userSelected = true;
                secondaryUserSelected = false;

                chauffeurLayout.setBackground(getResources().getDrawable(R.drawable.ra_selected_user_background));
                chauffeurIcon.setImageResource(R.drawable.ic_ra_add_chauffeur_select_32);
                chauffeurLabel.setTextColor(getResources().getColor(R.color.colorWhiteF6F6F6));

                secondaryLayout.setBackground(getResources().getDrawable(R.drawable.ra_add_user_background));
                secondaryIcon.setImageResource(R.drawable.ic_ra_add_sec_user_unselect_32);
                secondaryLabel.setTextColor(getResources().getColor(R.color.colorGrey999999));

                if(!phoneBookText.getText().equals("Phone Book")){
                    inviteButton.setEnabled(true);
                    inviteButton.setAlpha(1);
                }
                break;
            // Both the phone book text and its icon open the same contact list, with the
            // RAContactList flag set to true.
            case R.id.tv_phone_book:
            case R.id.iv_phone_book:
                Intent intent = new Intent(getActivity(), ContactListActivityW601.class);
                intent.putExtra("RAContactList", true);
                startActivityForResult(intent, 666);
                break;
            // The listener is notified before the sheet is removed, so the host gets the values
            // while this fragment is still attached.
            case R.id.ra_btn_invite:
                if (listener != null) {
                    listener.onInviteUser(position, contactName, contactNumber, secondaryUserSelected);
                }
                // requireFragmentManager throws IllegalStateException if the fragment is no longer
                // associated with a manager.
                FragmentManager fragmentManager = requireFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(RAAddUserBottomSheetFragment.this);
                fragmentTransaction.commit();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for the custom theme to
        // apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Without arguments, position and userSize stay 0 and userTypeArg stays null; userSize 0
        // skips the disabling block below, so the null type is never read.
        if (getArguments() != null) {
            position = getArguments().getInt("Position");
            userSize = getArguments().getInt("UserSize");
            userTypeArg = getArguments().getString("UserType");
        }
        // Inflated with no parent and then set as the dialog's content, instead of being returned
        // from onCreateView.
        View bottomSheetLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_ra_bottom_sheet_add_user, null);
        dialog.setContentView(bottomSheetLayout);
        dialog.setCanceledOnTouchOutside(true);
        // requireNonNull throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //cons layout
        View consSecUserLayout = dialog.findViewById(R.id.layout_secondary_user);
        consSecUserLayout.setOnClickListener(this);

        View consChauffeurLayout = dialog.findViewById(R.id.layout_chauffeur);
        consChauffeurLayout.setOnClickListener(this);

        phoneBookText = dialog.findViewById(R.id.tv_phone_book);
        phoneBookText.setOnClickListener(this);

        ImageView phoneBookImage = dialog.findViewById(R.id.iv_phone_book);
        phoneBookImage.setOnClickListener(this);

        inviteButton = dialog.findViewById(R.id.ra_btn_invite);
        inviteButton.setOnClickListener(this);

        // These inner views are the ones onClick restyles, while the outer role views above only
        // receive the clicks.
        secondaryLayout = dialog.findViewById(R.id.const_layout_sec_user);
        secondaryIcon = dialog.findViewById(R.id.iv_secondary);
        secondaryLabel = dialog.findViewById(R.id.tv_secondary);

        chauffeurLayout = dialog.findViewById(R.id.const_layout_chauffeur);
        chauffeurIcon = dialog.findViewById(R.id.iv_chauffeur);
        chauffeurLabel = dialog.findViewById(R.id.tv_chauffeur);

        // With a single existing user, the option matching that user's type is disabled
        if (userSize == 1) {
            // With userSize 1, type "2" dims the secondary option to half alpha and type "3" dims
            // chauffeur; any other type, or any other size such as 2, leaves both enabled. A
            // disabled view no longer sends its click to onClick.
            if(userTypeArg.equals("2")){
                consSecUserLayout.setAlpha(0.5f);
                consSecUserLayout.setEnabled(false);
            }else {
                if(userTypeArg.equals("3")){
                    consChauffeurLayout.setAlpha(0.5f);
                    consChauffeurLayout.setEnabled(false);
                }
            }
        }
    }
}
