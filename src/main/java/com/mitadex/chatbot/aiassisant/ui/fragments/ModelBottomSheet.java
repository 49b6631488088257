/*
 * Lets the user choose the chat model by writing one of three model constants into the shared
 * static Constants.Selected_Model. Premium status from PrefManager shapes the sheet. Premium users
 * see a check beside the current model. Non-premium users see the pro badge on the two upper
 * models, and tapping either one sends them to the host's onUpgrade instead of switching models.
 * After a successful pick, the host's onCancel is called. setCheck keeps the three check views in
 * line with Selected_Model, and onStart opens the sheet fully.
 */
package com.mitadex.chatbot.aiassisant.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.databinding.CustomeModelDialogueBinding;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ModelBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "AdvanceSettingBottomShe";
    /**
     * Set in onAttach; used for PrefManager and drawable lookups in onCreateView.
     */
    Context context;
    CustomeModelDialogueBinding binding;
    private onItemClick onItemClick;
    PrefManager prefManager;

    public static ModelBottomSheet newInstance() {
        return new ModelBottomSheet();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetDialog);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.custome_model_dialogue, container, false);
        prefManager = new PrefManager(context);

        // The two upper rows reuse their check views. For premium users those views hold the check
        // drawable and start hidden until setCheck shows the selected one. For everyone else they
        // stay visible with the pro badge drawable.
        if (prefManager.getIsPremium()) {
            binding.gpt4Check.setVisibility(View.GONE);
            binding.gpt4Check.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.check, null));

            binding.gpt4oCheck.setVisibility(View.GONE);
            binding.gpt4oCheck.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.check, null));

            setCheck();
        } else {
            binding.gpt4Check.setVisibility(View.VISIBLE);
            binding.gpt4Check.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.pro2, null));

            binding.gpt4oCheck.setVisibility(View.VISIBLE);
            binding.gpt4oCheck.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.pro2, null));

        }


        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close only forwards to the host; the sheet does not dismiss itself.
                if (onItemClick != null)
                    onItemClick.onCancel();
            }
        });

        binding.gpt35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    // GPT-3.5 is open to every user, so the model is set before the premium test.
                    // The checks are refreshed only for premium users, because for other users
                    // those views must keep showing the badge.
                    Constants.Selected_Model = Constants.GPT3_5Model;
                    if (prefManager.getIsPremium()) {
                        setCheck();
                    }
                    onItemClick.onCancel();
                }
            }
        });

        binding.gpt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    // A non-premium tap leaves Selected_Model unchanged and asks the host to
                    // handle the upgrade.
                    if (prefManager.getIsPremium()) {
                        Constants.Selected_Model = Constants.GPT4Model;
                        setCheck();
                        onItemClick.onCancel();
                    } else {
                        onItemClick.onUpgrade();
                    }
                }
            }
        });

        binding.gpt4o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    if (prefManager.getIsPremium()) {
                        Constants.Selected_Model = Constants.GPT4oModel;
                        setCheck();
                        onItemClick.onCancel();
                    } else {
                        onItemClick.onUpgrade();

                    }
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Finds the Material sheet container by its library id. Forcing STATE_EXPANDED makes the
        // sheet open at full height instead of its peek height.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);  // Set the initial state to expanded
        }
    }

    /**
     * Makes exactly one check view visible. Matching ignores case. Any value that is neither the
     * GPT-3.5 nor the GPT-4 constant falls to the last branch and shows the GPT-4o check. Example:
     * when Selected_Model equals Constants.GPT4Model, gpt4Check is shown and gpt35Check and
     * gpt4oCheck are hidden.
     */
    public void setCheck() {
        if (Constants.Selected_Model.equalsIgnoreCase(Constants.GPT3_5Model)) {
            binding.gpt35Check.setVisibility(View.VISIBLE);
            binding.gpt4Check.setVisibility(View.GONE);
            binding.gpt4oCheck.setVisibility(View.GONE);

        } else if (Constants.Selected_Model.equalsIgnoreCase(Constants.GPT4Model)) {
            binding.gpt35Check.setVisibility(View.GONE);
            binding.gpt4Check.setVisibility(View.VISIBLE);
            binding.gpt4oCheck.setVisibility(View.GONE);
        } else {
            binding.gpt35Check.setVisibility(View.GONE);
            binding.gpt4Check.setVisibility(View.GONE);
            binding.gpt4oCheck.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Host callback: onCancel after a pick or a close tap, and onUpgrade when a non-premium user
     * taps a premium model.
     */
    public interface onItemClick {
        void onUpgrade();

        void onCancel();
    }
}
