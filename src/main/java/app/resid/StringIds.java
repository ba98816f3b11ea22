/*
 * Named integer identifiers for string entries, as public static final int fields.
 * Inline-initialized fields are compile-time constants copied into callers, while the blank finals
 * get their values in the static block when the class initializes. The values rise by one from
 * 2131689474 through 2131689500, then jump to 2131689569.
 */
package app.resid;

public final class StringIds {

	public static final int abc_action_bar_home_description = 2131689474;
	/**
	 * Blank final set to 2131689475, between the inline neighbours 2131689474 and 2131689476.
	 * Because it is not a constant expression, it cannot serve as a case label.
	 */
	public static final int abc_action_bar_up_description;
	public static final int abc_action_menu_overflow_description = 2131689476;
	public static final int abc_action_mode_done = 2131689477;
	public static final int abc_activity_chooser_view_see_all = 2131689478;
	public static final int abc_activitychooserview_choose_application = 2131689479;
	public static final int abc_capital_off = 2131689480;
	public static final int abc_capital_on = 2131689481;
	/**
	 * These ten fields, ending with abc_prepend_shortcut_label, take the consecutive values
	 * 2131689482 to 2131689491, all assigned in the static block.
	 */
	public static final int abc_menu_alt_shortcut_label;
	public static final int abc_menu_ctrl_shortcut_label;
	public static final int abc_menu_delete_shortcut_label;
	public static final int abc_menu_enter_shortcut_label;
	public static final int abc_menu_function_shortcut_label;
	public static final int abc_menu_meta_shortcut_label;
	public static final int abc_menu_shift_shortcut_label;
	public static final int abc_menu_space_shortcut_label;
	public static final int abc_menu_sym_shortcut_label;
	public static final int abc_prepend_shortcut_label;
	public static final int abc_search_hint = 2131689492;
	public static final int abc_searchview_description_clear = 2131689493;
	public static final int abc_searchview_description_query = 2131689494;
	public static final int abc_searchview_description_search;
	public static final int abc_searchview_description_submit = 2131689496;
	public static final int abc_searchview_description_voice = 2131689497;
	public static final int abc_shareactionprovider_share_with = 2131689498;
	public static final int abc_shareactionprovider_share_with_application = 2131689499;
	public static final int abc_toolbar_collapse_description = 2131689500;
	/**
	 * The sequence jumps here from 2131689500 to 2131689569, and the last two fields are inline
	 * constants.
	 */
	public static final int search_menu_title = 2131689569;
	public static final int status_bar_notification_info_overflow = 2131689570;

	static {
		// The static block runs once, when the class is first initialized, and is the only place
		// the blank finals are assigned.
		abc_action_bar_up_description = 2131689475;
		abc_menu_alt_shortcut_label = 2131689482;
		abc_menu_ctrl_shortcut_label = 2131689483;
		abc_menu_delete_shortcut_label = 2131689484;
		abc_menu_enter_shortcut_label = 2131689485;
		abc_menu_function_shortcut_label = 2131689486;
		abc_menu_meta_shortcut_label = 2131689487;
		abc_menu_shift_shortcut_label = 2131689488;
		abc_menu_space_shortcut_label = 2131689489;
		abc_menu_sym_shortcut_label = 2131689490;
		abc_prepend_shortcut_label = 2131689491;
		abc_searchview_description_search = 2131689495;
	}
}
