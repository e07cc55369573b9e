/*
 * Maps layout resource ids to generated binding classes and back again. getDataBinder first turns
 * a layout id into a local number from 1 to 32 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding; unknown ids give null and wrong tags throw. getLayoutId works in the opposite direction
 * through InnerLayoutIdLookup, from tag string to layout id, and convertBrIdToString names BR
 * variable ids through InnerBrLookup. All three tables are static and filled in static
 * initializers. collectDependencies returns one further mapper from the data binding library.
 */
package in.co.lanrenex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.lanrenex.databinding.ActivityCameraBindingImpl;
import in.co.lanrenex.databinding.ActivityChangePasswordBindingImpl;
import in.co.lanrenex.databinding.ActivityForgotPasswdBindingImpl;
import in.co.lanrenex.databinding.ActivityHomeBindingImpl;
import in.co.lanrenex.databinding.ActivityInfoBindingImpl;
import in.co.lanrenex.databinding.ActivityLoadingBindingImpl;
import in.co.lanrenex.databinding.ActivityLoginBindingImpl;
import in.co.lanrenex.databinding.ActivityMapSurveyBindingImpl;
import in.co.lanrenex.databinding.ActivityMapsBindingImpl;
import in.co.lanrenex.databinding.ActivityNoMapSurveyBindingImpl;
import in.co.lanrenex.databinding.ActivityQuestionnaireBindingImpl;
import in.co.lanrenex.databinding.ActivitySendOtpBindingImpl;
import in.co.lanrenex.databinding.ActivitySignupBindingImpl;
import in.co.lanrenex.databinding.ActivitySplashBindingImpl;
import in.co.lanrenex.databinding.ActivitySuccessBindingImpl;
import in.co.lanrenex.databinding.ActivityVerifyOtpBindingImpl;
import in.co.lanrenex.databinding.DialogFormListBindingImpl;
import in.co.lanrenex.databinding.DialogShpListBindingImpl;
import in.co.lanrenex.databinding.DialogTextBindingImpl;
import in.co.lanrenex.databinding.FragmentNotificationBindingImpl;
import in.co.lanrenex.databinding.FragmentProfileBindingImpl;
import in.co.lanrenex.databinding.FragmentProjectsBindingImpl;
import in.co.lanrenex.databinding.LayoutAboutBindingImpl;
import in.co.lanrenex.databinding.LayoutAccountsToolbarBindingImpl;
import in.co.lanrenex.databinding.LayoutAnswersBindingImpl;
import in.co.lanrenex.databinding.LayoutPrivacyBindingImpl;
import in.co.lanrenex.databinding.LayoutProjectBindingImpl;
import in.co.lanrenex.databinding.LayoutQuestionnaire1BindingImpl;
import in.co.lanrenex.databinding.LayoutQuestionnaireBindingImpl;
import in.co.lanrenex.databinding.LayoutTermsBindingImpl;
import in.co.lanrenex.databinding.LayoutToolbarBindingImpl;
import in.co.lanrenex.databinding.LayoutViewpagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables or builds new objects, so a
 * single instance can answer any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Translates an R.layout id into a dense local number from 1 to 32, which the switch in
     * getDataBinder branches on. Numbering starts at 1 because SparseIntArray.get returns 0 for a
     * missing key, so 0 stands for "not one of these layouts". The initial capacity of 32 equals
     * the number of entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

    static {
        // Each local number must equal the case label that builds the binding for the same layout.
        // For example, activity_camera maps to 1, and case 1 builds ActivityCameraBindingImpl.
        // Changing a number here without changing the switch would build the wrong class or reach
        // the default branch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_passwd, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_survey, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_map_survey, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questionnaire, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_otp, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_success, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_otp, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_form_list, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shp_list, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_projects, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_about, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_accounts_toolbar, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answers, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_privacy, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_project, 27);
        // layout_questionnaire and layout_questionnaire_1 are separate layouts with separate
        // numbers, 28 and 29, and separate binding classes. Their tags differ as well, because the
        // _0 suffix turns them into layout/layout_questionnaire_0 and
        // layout/layout_questionnaire_1_0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_questionnaire, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_questionnaire_1, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_terms, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewpager, 32);
    }

    /**
     * Builds the binding for a single root view. The result is null when the layout id is not in
     * the table, a new binding when the tag matches, and an exception otherwise. A fresh binding
     * object is constructed on every call; nothing is cached.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any layout id not listed above comes back as 0 from SparseIntArray.get, fails the check
        // below and falls through to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong to the table, so an untagged
            // view with an unknown layout id still yields null rather than an exception.
            Object tag = view.getTag();
            if (tag == null) {
                // A tagless root view under a known layout id is rejected with a RuntimeException
                // rather than an IllegalArgumentException, so a caller that catches only the
                // latter will not catch this case.
                throw new RuntimeException("view must have a tag");
            }
            // Worked path: for R.layout.activity_login the table gives 7. Case 7 compares the tag
            // with "layout/activity_login_0" and, on a match, returns a new
            // ActivityLoginBindingImpl wrapping the given view and component.
            switch (localizedLayoutId) {
                case 1:
                    // The comparison calls String.equals on the literal. A tag that is not a
                    // String, or a String that differs in case or suffix, never matches and leads
                    // to the throw below.
                    if ("layout/activity_camera_0".equals(tag)) {
                        return new ActivityCameraBindingImpl(bindingComponent, view);
                    }
                    // The message includes the received tag, so the stack trace shows which layout
                    // was actually inflated when it does not match the requested layout id.
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_change_password_0".equals(tag)) {
                        return new ActivityChangePasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_forgot_passwd_0".equals(tag)) {
                        return new ActivityForgotPasswdBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_passwd is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_info_0".equals(tag)) {
                        return new ActivityInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_loading_0".equals(tag)) {
                        return new ActivityLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_map_survey_0".equals(tag)) {
                        return new ActivityMapSurveyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_map_survey is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_maps_0".equals(tag)) {
                        return new ActivityMapsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_no_map_survey_0".equals(tag)) {
                        return new ActivityNoMapSurveyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_no_map_survey is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_questionnaire_0".equals(tag)) {
                        return new ActivityQuestionnaireBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_questionnaire is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_send_otp_0".equals(tag)) {
                        return new ActivitySendOtpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_send_otp is invalid. Received: " + tag);
                case 13:
                    if ("layout/activity_signup_0".equals(tag)) {
                        return new ActivitySignupBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
                case 14:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 15:
                    if ("layout/activity_success_0".equals(tag)) {
                        return new ActivitySuccessBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_success is invalid. Received: " + tag);
                case 16:
                    if ("layout/activity_verify_otp_0".equals(tag)) {
                        return new ActivityVerifyOtpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verify_otp is invalid. Received: " + tag);
                case 17:
                    if ("layout/dialog_form_list_0".equals(tag)) {
                        return new DialogFormListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_form_list is invalid. Received: " + tag);
                case 18:
                    if ("layout/dialog_shp_list_0".equals(tag)) {
                        return new DialogShpListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_shp_list is invalid. Received: " + tag);
                case 19:
                    if ("layout/dialog_text_0".equals(tag)) {
                        return new DialogTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_text is invalid. Received: " + tag);
                case 20:
                    if ("layout/fragment_notification_0".equals(tag)) {
                        return new FragmentNotificationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
                case 21:
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                case 22:
                    if ("layout/fragment_projects_0".equals(tag)) {
                        return new FragmentProjectsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_projects is invalid. Received: " + tag);
                case 23:
                    if ("layout/layout_about_0".equals(tag)) {
                        return new LayoutAboutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_about is invalid. Received: " + tag);
                case 24:
                    if ("layout/layout_accounts_toolbar_0".equals(tag)) {
                        return new LayoutAccountsToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_accounts_toolbar is invalid. Received: " + tag);
                case 25:
                    if ("layout/layout_answers_0".equals(tag)) {
                        return new LayoutAnswersBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_answers is invalid. Received: " + tag);
                case 26:
                    if ("layout/layout_privacy_0".equals(tag)) {
                        return new LayoutPrivacyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_privacy is invalid. Received: " + tag);
                case 27:
                    if ("layout/layout_project_0".equals(tag)) {
                        return new LayoutProjectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_project is invalid. Received: " + tag);
                case 28:
                    if ("layout/layout_questionnaire_0".equals(tag)) {
                        return new LayoutQuestionnaireBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_questionnaire is invalid. Received: " + tag);
                case 29:
                    if ("layout/layout_questionnaire_1_0".equals(tag)) {
                        return new LayoutQuestionnaire1BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_questionnaire_1 is invalid. Received: " + tag);
                case 30:
                    if ("layout/layout_terms_0".equals(tag)) {
                        return new LayoutTermsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_terms is invalid. Received: " + tag);
                case 31:
                    if ("layout/layout_toolbar_0".equals(tag)) {
                        return new LayoutToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                case 32:
                    if ("layout/layout_viewpager_0".equals(tag)) {
                        return new LayoutViewpagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_viewpager is invalid. Received: " + tag);
                // Reached only for a number stored in the table that has no case here. It returns
                // null instead of throwing, so a new table entry needs a matching case before it
                // can produce a binding.
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Unlike the single-view method, this one never constructs a binding; the guards below only
     * decide between returning null and throwing.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first so that views[0] below is read only from a non-empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same table lookup as in the single-view method, where 0 means the layout is not one of
        // the 32 listed here.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Builds a new one-element list on each call, holding a new instance of the mapper from the
     * data binding library's baseAdapters package.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single add below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The variable name for a BR id, or null for an id that no layout declares.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, which produces the null result described
        // above. This access is the only use of InnerBrLookup, so the class is loaded here on
        // first use.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The layout id for a root tag such as "layout/activity_login_0", or 0 for an unknown tag.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For a tag not in the map, HashMap.get returns null. Testing tmpVal before returning
        // avoids unboxing null to int, which would throw NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class: the JVM initializes it, and so runs its static block, only when sKeys is first
     * accessed. The table is therefore built on the first convertBrIdToString call, not when the
     * outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 5 matches the five BR ids put below. The keys are the BR constants and the
         * values are the variable names as plain strings.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            // _all is listed alongside the named variables, so convertBrIdToString resolves it to
            // "_all" like any other id.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.activeForms, "activeForms");
            sKeys.put(BR.assignedAreas, "assignedAreas");
            sKeys.put(BR.dataCollected, "dataCollected");
            sKeys.put(BR.proj, "proj");
        }
    }

    /**
     * Same holder pattern as InnerBrLookup, so this map is built on the first getLayoutId call. It
     * inverts the tag checks in getDataBinder, mapping each tag string back to its R.layout id.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Capacity 32 matches the 32 tags. Every key must be spelled exactly like the literal in
         * the matching switch case; otherwise getLayoutId and getDataBinder disagree about which
         * tags are valid.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

        static {
            // Each tag is "layout/" plus the layout name plus "_0"; for example, activity_camera
            // gives "layout/activity_camera_0", which maps to R.layout.activity_camera.
            sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            sKeys.put("layout/activity_forgot_passwd_0", R.layout.activity_forgot_passwd);
            sKeys.put("layout/activity_home_0", R.layout.activity_home);
            sKeys.put("layout/activity_info_0", R.layout.activity_info);
            sKeys.put("layout/activity_loading_0", R.layout.activity_loading);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_map_survey_0", R.layout.activity_map_survey);
            sKeys.put("layout/activity_maps_0", R.layout.activity_maps);
            sKeys.put("layout/activity_no_map_survey_0", R.layout.activity_no_map_survey);
            sKeys.put("layout/activity_questionnaire_0", R.layout.activity_questionnaire);
            sKeys.put("layout/activity_send_otp_0", R.layout.activity_send_otp);
            sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_success_0", R.layout.activity_success);
            sKeys.put("layout/activity_verify_otp_0", R.layout.activity_verify_otp);
            sKeys.put("layout/dialog_form_list_0", R.layout.dialog_form_list);
            sKeys.put("layout/dialog_shp_list_0", R.layout.dialog_shp_list);
            sKeys.put("layout/dialog_text_0", R.layout.dialog_text);
            sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_projects_0", R.layout.fragment_projects);
            sKeys.put("layout/layout_about_0", R.layout.layout_about);
            sKeys.put("layout/layout_accounts_toolbar_0", R.layout.layout_accounts_toolbar);
            sKeys.put("layout/layout_answers_0", R.layout.layout_answers);
            sKeys.put("layout/layout_privacy_0", R.layout.layout_privacy);
            sKeys.put("layout/layout_project_0", R.layout.layout_project);
            sKeys.put("layout/layout_questionnaire_0", R.layout.layout_questionnaire);
            sKeys.put("layout/layout_questionnaire_1_0", R.layout.layout_questionnaire_1);
            sKeys.put("layout/layout_terms_0", R.layout.layout_terms);
            sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
            sKeys.put("layout/layout_viewpager_0", R.layout.layout_viewpager);
        }
    }
}
