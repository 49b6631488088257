/*
 * Turns Android layout resource ids and root-view tags into data-binding objects for this app's
 * layouts, and also does the reverse lookup from tag to layout id. A static SparseIntArray maps
 * each R.layout id to a local constant from 1 to 27. getDataBinder switches on that constant and
 * compares the root view's tag with the layout/…_0 and layout-ldrtl/…_0 strings to pick the plain
 * or Ldrtl binding class. getLayoutId takes a tag back to its R.layout id through a map in a
 * nested class, convertBrIdToString resolves binding ids to names, and collectDependencies chains
 * in the data binding library's base-adapters mapper.
 */
package com.mitadex.chatbot.aiassisant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.databinding.ActivityChatBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.ActivityChatBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.ActivityInAppBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.ActivityMainBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.ActivityMainBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.ActivityOutputBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.ActivityOutputBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.ActivitySeeAllCategoriesBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.ActivitySeeAllCategoriesBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.ActivityToolBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.ActivityToolBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.ActivityWalkThroughBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomCategoryItemBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomCategoryItemBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomCategoryTextItemBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomChatbotMessageItemBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomChatbotMessageItemBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomCloseDialogueBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomCloseDialogueBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomDrawerLayoutBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomDrawerLayoutBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomHistoryItemBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomHistoryItemBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomLanguageBottomSheetBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomLanguageBottomSheetBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomLanguageItemBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomLanguageItemBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomMyMessageItemBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomMyMessageItemBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomOptionLayoutBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomRenameDialogueBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomSuggestionMessageItemBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomToolAllItemBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomToolItemBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomeModelDialogueBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomeModelDialogueBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomePickerDialogueBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.CustomeUpgradeDialogueBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.FragmentAiToolsBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.FragmentChatBotBindingImpl;
import com.mitadex.chatbot.aiassisant.databinding.FragmentChatBotBindingLdrtlImpl;
import com.mitadex.chatbot.aiassisant.databinding.FragmentHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding library calls this as a DataBinderMapper. The class keeps no instance state, so
 * every method answers only from its arguments and the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, so 0 is
   * kept free to mean "not a layout of this mapper", and the check in getDataBinder depends on
   * that. Each constant from 1 to 27 has exactly one case in the switch, so a new layout needs a
   * constant, a lookup entry and a case.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYINAPP = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYOUTPUT = 4;

  private static final int LAYOUT_ACTIVITYSEEALLCATEGORIES = 5;

  private static final int LAYOUT_ACTIVITYTOOL = 6;

  private static final int LAYOUT_ACTIVITYWALKTHROUGH = 7;

  private static final int LAYOUT_CUSTOMCATEGORYITEM = 8;

  private static final int LAYOUT_CUSTOMCATEGORYTEXTITEM = 9;

  private static final int LAYOUT_CUSTOMCHATBOTMESSAGEITEM = 10;

  private static final int LAYOUT_CUSTOMCLOSEDIALOGUE = 11;

  private static final int LAYOUT_CUSTOMDRAWERLAYOUT = 12;

  private static final int LAYOUT_CUSTOMHISTORYITEM = 13;

  private static final int LAYOUT_CUSTOMLANGUAGEBOTTOMSHEET = 14;

  private static final int LAYOUT_CUSTOMLANGUAGEITEM = 15;

  private static final int LAYOUT_CUSTOMMYMESSAGEITEM = 16;

  private static final int LAYOUT_CUSTOMOPTIONLAYOUT = 17;

  private static final int LAYOUT_CUSTOMRENAMEDIALOGUE = 18;

  private static final int LAYOUT_CUSTOMSUGGESTIONMESSAGEITEM = 19;

  private static final int LAYOUT_CUSTOMTOOLALLITEM = 20;

  private static final int LAYOUT_CUSTOMTOOLITEM = 21;

  private static final int LAYOUT_CUSTOMEMODELDIALOGUE = 22;

  private static final int LAYOUT_CUSTOMEPICKERDIALOGUE = 23;

  private static final int LAYOUT_CUSTOMEUPGRADEDIALOGUE = 24;

  private static final int LAYOUT_FRAGMENTAITOOLS = 25;

  private static final int LAYOUT_FRAGMENTCHATBOT = 26;

  private static final int LAYOUT_FRAGMENTHISTORY = 27;

  /**
   * Translates real R.layout ids, which are large resource integers, into the dense 1..27
   * constants the switch uses. The capacity of 27 equals the number of puts below; adding entries
   * only makes the array grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // There is one entry per layout, not per variant. The layout and layout-ldrtl files of one
    // layout share a single R.layout id, and the tag is what later tells them apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_in_app, LAYOUT_ACTIVITYINAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_output, LAYOUT_ACTIVITYOUTPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_all_categories, LAYOUT_ACTIVITYSEEALLCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool, LAYOUT_ACTIVITYTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walk_through, LAYOUT_ACTIVITYWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_category_item, LAYOUT_CUSTOMCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_category_text_item, LAYOUT_CUSTOMCATEGORYTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_chatbot_message_item, LAYOUT_CUSTOMCHATBOTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_close_dialogue, LAYOUT_CUSTOMCLOSEDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_drawer_layout, LAYOUT_CUSTOMDRAWERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_history_item, LAYOUT_CUSTOMHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_language_bottom_sheet, LAYOUT_CUSTOMLANGUAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_language_item, LAYOUT_CUSTOMLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_my_message_item, LAYOUT_CUSTOMMYMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_option_layout, LAYOUT_CUSTOMOPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_rename_dialogue, LAYOUT_CUSTOMRENAMEDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_suggestion_message_item, LAYOUT_CUSTOMSUGGESTIONMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tool_all_item, LAYOUT_CUSTOMTOOLALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tool_item, LAYOUT_CUSTOMTOOLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custome_model_dialogue, LAYOUT_CUSTOMEMODELDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custome_picker_dialogue, LAYOUT_CUSTOMEPICKERDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custome_upgrade_dialogue, LAYOUT_CUSTOMEUPGRADEDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_tools, LAYOUT_FRAGMENTAITOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_bot, LAYOUT_FRAGMENTCHATBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
  }

  /**
   * The returned list holds one mapper, the base-adapters mapper of the data binding library, so
   * lookups that this class cannot answer can be tried there as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class has the same simple name as this one, so
    // importing it would clash with the enclosing class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The layout id picks the case and the view's tag
   * picks the variant. For example, R.layout.activity_chat maps to 1, and a tag of
   * "layout-ldrtl/activity_chat_0" returns an ActivityChatBindingLdrtlImpl. A layout id not in the
   * lookup returns null, and the tag is never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown id this yields 0. Every mapped value is at least 1, so the next test splits
    // known layouts from unknown ones without a separate contains check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this mapper, so views from
      // other layouts never reach the checks below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag counts as an error, not a miss. It throws instead of
      // returning null, so the caller cannot go on without a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends in a return or a throw, so no case falls through and no default is needed
      // for ids 1 to 27.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // The literal is the receiver because tag is an Object. String.equals returns false for
          // a non-String tag, so such a tag falls through to the IllegalArgumentException and no
          // ClassCastException occurs.
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          if ("layout-ldrtl/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingLdrtlImpl(component, view);
          }
          // The message includes the received tag. This makes a root view that was inflated from
          // some other layout, or that had its tag changed, easy to spot.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        // Only one variant exists here, so any tag other than layout/activity_in_app_0 throws,
        // including a layout-ldrtl one.
        case  LAYOUT_ACTIVITYINAPP: {
          if ("layout/activity_in_app_0".equals(tag)) {
            return new ActivityInAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          if ("layout-ldrtl/activity_main_0".equals(tag)) {
            return new ActivityMainBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTPUT: {
          if ("layout/activity_output_0".equals(tag)) {
            return new ActivityOutputBindingImpl(component, view);
          }
          if ("layout-ldrtl/activity_output_0".equals(tag)) {
            return new ActivityOutputBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_output is invalid. Received: " + tag);
        }
        // The ldrtl variant is tested first in this case. The two tag strings are distinct, so the
        // order of the two tests never changes which binding is returned.
        case  LAYOUT_ACTIVITYSEEALLCATEGORIES: {
          if ("layout-ldrtl/activity_see_all_categories_0".equals(tag)) {
            return new ActivitySeeAllCategoriesBindingLdrtlImpl(component, view);
          }
          if ("layout/activity_see_all_categories_0".equals(tag)) {
            return new ActivitySeeAllCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_all_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOL: {
          if ("layout-ldrtl/activity_tool_0".equals(tag)) {
            return new ActivityToolBindingLdrtlImpl(component, view);
          }
          if ("layout/activity_tool_0".equals(tag)) {
            return new ActivityToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool is invalid. Received: " + tag);
        }
        // Single variant: only layout/activity_walk_through_0 is accepted. The matching map entry
        // at the bottom likewise has no layout-ldrtl key.
        case  LAYOUT_ACTIVITYWALKTHROUGH: {
          if ("layout/activity_walk_through_0".equals(tag)) {
            return new ActivityWalkThroughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_walk_through is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCATEGORYITEM: {
          if ("layout/custom_category_item_0".equals(tag)) {
            return new CustomCategoryItemBindingImpl(component, view);
          }
          if ("layout-ldrtl/custom_category_item_0".equals(tag)) {
            return new CustomCategoryItemBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCATEGORYTEXTITEM: {
          if ("layout/custom_category_text_item_0".equals(tag)) {
            return new CustomCategoryTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_category_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCHATBOTMESSAGEITEM: {
          if ("layout/custom_chatbot_message_item_0".equals(tag)) {
            return new CustomChatbotMessageItemBindingImpl(component, view);
          }
          if ("layout-ldrtl/custom_chatbot_message_item_0".equals(tag)) {
            return new CustomChatbotMessageItemBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_chatbot_message_item is invalid. Received: " + tag);
        }
        // The two tags are again tested in ldrtl-first order. Either match returns at once, and
        // the throw is reached only when neither string equals the tag.
        case  LAYOUT_CUSTOMCLOSEDIALOGUE: {
          if ("layout-ldrtl/custom_close_dialogue_0".equals(tag)) {
            return new CustomCloseDialogueBindingLdrtlImpl(component, view);
          }
          if ("layout/custom_close_dialogue_0".equals(tag)) {
            return new CustomCloseDialogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_close_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDRAWERLAYOUT: {
          if ("layout/custom_drawer_layout_0".equals(tag)) {
            return new CustomDrawerLayoutBindingImpl(component, view);
          }
          if ("layout-ldrtl/custom_drawer_layout_0".equals(tag)) {
            return new CustomDrawerLayoutBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_drawer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMHISTORYITEM: {
          if ("layout-ldrtl/custom_history_item_0".equals(tag)) {
            return new CustomHistoryItemBindingLdrtlImpl(component, view);
          }
          if ("layout/custom_history_item_0".equals(tag)) {
            return new CustomHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLANGUAGEBOTTOMSHEET: {
          if ("layout/custom_language_bottom_sheet_0".equals(tag)) {
            return new CustomLanguageBottomSheetBindingImpl(component, view);
          }
          if ("layout-ldrtl/custom_language_bottom_sheet_0".equals(tag)) {
            return new CustomLanguageBottomSheetBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_language_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLANGUAGEITEM: {
          if ("layout-ldrtl/custom_language_item_0".equals(tag)) {
            return new CustomLanguageItemBindingLdrtlImpl(component, view);
          }
          if ("layout/custom_language_item_0".equals(tag)) {
            return new CustomLanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMYMESSAGEITEM: {
          if ("layout/custom_my_message_item_0".equals(tag)) {
            return new CustomMyMessageItemBindingImpl(component, view);
          }
          if ("layout-ldrtl/custom_my_message_item_0".equals(tag)) {
            return new CustomMyMessageItemBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_my_message_item is invalid. Received: " + tag);
        }
        // This case and the next six each have a single variant. Their only accepted tag is the
        // layout/ form, so they mirror the single keys for them in InnerLayoutIdLookup.
        case  LAYOUT_CUSTOMOPTIONLAYOUT: {
          if ("layout/custom_option_layout_0".equals(tag)) {
            return new CustomOptionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_option_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMRENAMEDIALOGUE: {
          if ("layout/custom_rename_dialogue_0".equals(tag)) {
            return new CustomRenameDialogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_rename_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSUGGESTIONMESSAGEITEM: {
          if ("layout/custom_suggestion_message_item_0".equals(tag)) {
            return new CustomSuggestionMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_suggestion_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOOLALLITEM: {
          if ("layout/custom_tool_all_item_0".equals(tag)) {
            return new CustomToolAllItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tool_all_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOOLITEM: {
          if ("layout/custom_tool_item_0".equals(tag)) {
            return new CustomToolItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tool_item is invalid. Received: " + tag);
        }
        // Both variants exist for this layout, and the ldrtl string is tested before the plain
        // one.
        case  LAYOUT_CUSTOMEMODELDIALOGUE: {
          if ("layout-ldrtl/custome_model_dialogue_0".equals(tag)) {
            return new CustomeModelDialogueBindingLdrtlImpl(component, view);
          }
          if ("layout/custome_model_dialogue_0".equals(tag)) {
            return new CustomeModelDialogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custome_model_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMEPICKERDIALOGUE: {
          if ("layout/custome_picker_dialogue_0".equals(tag)) {
            return new CustomePickerDialogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custome_picker_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMEUPGRADEDIALOGUE: {
          if ("layout/custome_upgrade_dialogue_0".equals(tag)) {
            return new CustomeUpgradeDialogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custome_upgrade_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAITOOLS: {
          if ("layout/fragment_ai_tools_0".equals(tag)) {
            return new FragmentAiToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_tools is invalid. Received: " + tag);
        }
        // The plain tag gives FragmentChatBotBindingImpl and the ldrtl tag gives
        // FragmentChatBotBindingLdrtlImpl. Both share the R.layout id fragment_chat_bot, which
        // mapped to 26.
        case  LAYOUT_FRAGMENTCHATBOT: {
          if ("layout/fragment_chat_bot_0".equals(tag)) {
            return new FragmentChatBotBindingImpl(component, view);
          }
          if ("layout-ldrtl/fragment_chat_bot_0".equals(tag)) {
            return new FragmentChatBotBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_bot is invalid. Received: " + tag);
        }
        // The last local id, 27, which matches the final put in the static block and the capacity
        // of the lookup array.
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP. Every id from 1 to 27
    // returns or throws inside its case.
    return null;
  }

  /**
   * The overload for a layout inflated into several root views. A null or empty array returns null
   * at once. A known layout whose first view has no tag throws, and in every other path the method
   * returns null, so no binding comes from this overload for these layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view overload: 0 means the layout id is unknown, so
    // the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the known-layout path with a tag and the unknown-layout path end here.
    return null;
  }

  /**
   * The reverse of the tag checks in getDataBinder: a tag string maps to its R.layout id. A null
   * tag or an unknown tag gives 0. For example, "layout-ldrtl/fragment_chat_bot_0" and
   * "layout/fragment_chat_bot_0" both give R.layout.fragment_chat_bot.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup starts its static initializer. The map is filled on
    // the first call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. Testing for that before unboxing avoids a
    // NullPointerException and turns a miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in the SparseArray of InnerBrLookup. SparseArray.get returns null for a key it
   * lacks, so any id other than 0 gives null here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the only binding-id name this mapper knows. It is kept in a nested class so that the
   * array is filled on first use by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key and maps to "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag string to its R.layout id, with 42 keys in all. Layouts with both variants put
   * two keys here that share one value. These keys must match, string for string, the literals
   * tested in getDataBinder, or getLayoutId and getDataBinder would disagree about which tags
   * exist.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 42 is only the starting capacity hint. The map sizes itself as the puts below run.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // The plain and ldrtl tags of activity_chat both resolve to the same resource id, so
      // getLayoutId cannot tell variants apart; only getDataBinder does.
      sKeys.put("layout/activity_chat_0", com.mitadex.chatbot.aiassisant.R.layout.activity_chat);
      sKeys.put("layout-ldrtl/activity_chat_0", com.mitadex.chatbot.aiassisant.R.layout.activity_chat);
      sKeys.put("layout/activity_in_app_0", com.mitadex.chatbot.aiassisant.R.layout.activity_in_app);
      sKeys.put("layout/activity_main_0", com.mitadex.chatbot.aiassisant.R.layout.activity_main);
      sKeys.put("layout-ldrtl/activity_main_0", com.mitadex.chatbot.aiassisant.R.layout.activity_main);
      sKeys.put("layout/activity_output_0", com.mitadex.chatbot.aiassisant.R.layout.activity_output);
      sKeys.put("layout-ldrtl/activity_output_0", com.mitadex.chatbot.aiassisant.R.layout.activity_output);
      // Here, as in the switch, the ldrtl key for this layout is put first. Insertion order has no
      // effect on HashMap lookups.
      sKeys.put("layout-ldrtl/activity_see_all_categories_0", com.mitadex.chatbot.aiassisant.R.layout.activity_see_all_categories);
      sKeys.put("layout/activity_see_all_categories_0", com.mitadex.chatbot.aiassisant.R.layout.activity_see_all_categories);
      sKeys.put("layout-ldrtl/activity_tool_0", com.mitadex.chatbot.aiassisant.R.layout.activity_tool);
      sKeys.put("layout/activity_tool_0", com.mitadex.chatbot.aiassisant.R.layout.activity_tool);
      sKeys.put("layout/activity_walk_through_0", com.mitadex.chatbot.aiassisant.R.layout.activity_walk_through);
      sKeys.put("layout/custom_category_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_category_item);
      sKeys.put("layout-ldrtl/custom_category_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_category_item);
      sKeys.put("layout/custom_category_text_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_category_text_item);
      sKeys.put("layout/custom_chatbot_message_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_chatbot_message_item);
      sKeys.put("layout-ldrtl/custom_chatbot_message_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_chatbot_message_item);
      sKeys.put("layout-ldrtl/custom_close_dialogue_0", com.mitadex.chatbot.aiassisant.R.layout.custom_close_dialogue);
      sKeys.put("layout/custom_close_dialogue_0", com.mitadex.chatbot.aiassisant.R.layout.custom_close_dialogue);
      sKeys.put("layout/custom_drawer_layout_0", com.mitadex.chatbot.aiassisant.R.layout.custom_drawer_layout);
      sKeys.put("layout-ldrtl/custom_drawer_layout_0", com.mitadex.chatbot.aiassisant.R.layout.custom_drawer_layout);
      sKeys.put("layout-ldrtl/custom_history_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_history_item);
      sKeys.put("layout/custom_history_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_history_item);
      sKeys.put("layout/custom_language_bottom_sheet_0", com.mitadex.chatbot.aiassisant.R.layout.custom_language_bottom_sheet);
      sKeys.put("layout-ldrtl/custom_language_bottom_sheet_0", com.mitadex.chatbot.aiassisant.R.layout.custom_language_bottom_sheet);
      sKeys.put("layout-ldrtl/custom_language_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_language_item);
      sKeys.put("layout/custom_language_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_language_item);
      sKeys.put("layout/custom_my_message_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_my_message_item);
      sKeys.put("layout-ldrtl/custom_my_message_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_my_message_item);
      sKeys.put("layout/custom_option_layout_0", com.mitadex.chatbot.aiassisant.R.layout.custom_option_layout);
      sKeys.put("layout/custom_rename_dialogue_0", com.mitadex.chatbot.aiassisant.R.layout.custom_rename_dialogue);
      sKeys.put("layout/custom_suggestion_message_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_suggestion_message_item);
      sKeys.put("layout/custom_tool_all_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_tool_all_item);
      sKeys.put("layout/custom_tool_item_0", com.mitadex.chatbot.aiassisant.R.layout.custom_tool_item);
      sKeys.put("layout-ldrtl/custome_model_dialogue_0", com.mitadex.chatbot.aiassisant.R.layout.custome_model_dialogue);
      sKeys.put("layout/custome_model_dialogue_0", com.mitadex.chatbot.aiassisant.R.layout.custome_model_dialogue);
      sKeys.put("layout/custome_picker_dialogue_0", com.mitadex.chatbot.aiassisant.R.layout.custome_picker_dialogue);
      sKeys.put("layout/custome_upgrade_dialogue_0", com.mitadex.chatbot.aiassisant.R.layout.custome_upgrade_dialogue);
      sKeys.put("layout/fragment_ai_tools_0", com.mitadex.chatbot.aiassisant.R.layout.fragment_ai_tools);
      sKeys.put("layout/fragment_chat_bot_0", com.mitadex.chatbot.aiassisant.R.layout.fragment_chat_bot);
      sKeys.put("layout-ldrtl/fragment_chat_bot_0", com.mitadex.chatbot.aiassisant.R.layout.fragment_chat_bot);
      // The last key. fragment_history has only the plain variant, which matches its single-tag
      // case in getDataBinder.
      sKeys.put("layout/fragment_history_0", com.mitadex.chatbot.aiassisant.R.layout.fragment_history);
    }
  }
}
