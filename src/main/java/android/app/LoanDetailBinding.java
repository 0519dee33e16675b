/*
 * Holds direct references to the views of a scrolling detail layout with cards, a list, amount and
 * status texts, seven text inputs and a submit button. The static bind looks up each id once under
 * the given root and passes the results, with nulls in the remaining slots, to the constructor.
 * Callers then read the public final fields instead of searching the view tree again.
 */
package android.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valdenia.dsl.core.platform.widget.DslTextView;

import th.or.studentloan.app.R;

/**
 * View binding for the loan detail layout (the suspension form). a() returns scrollContainer.
 */
public final class LoanDetailBinding implements mn {

    /**
     * Root of the layout; bind obtains it by casting the view it receives, and a() returns it.
     */
    public final NestedScrollView scrollContainer;

    /**
     * Inner scroll view found by id inside the root, distinct from the root even though both are
     * NestedScrollView.
     */
    public final NestedScrollView contentScroll;
    /**
     * Each section is a LinearLayout paired with a ConstraintLayout card; the fourth card stands
     * alone, with no section field.
     */
    public final ConstraintLayout footerCard;
    public final LinearLayout firstSection;
    public final ConstraintLayout firstCard;
    public final LinearLayout secondSection;
    public final ConstraintLayout secondCard;
    public final LinearLayout thirdSection;
    public final ConstraintLayout thirdCard;
    public final ConstraintLayout fourthCard;
    public final LinearLayout fifthSection;
    public final ConstraintLayout fifthCard;
    /**
     * Held without an adapter or layout manager, so the caller must attach both before it can show
     * rows.
     */
    public final RecyclerView itemList;

    /**
     * Some heading and amount texts are DslTextView and some are plain TextView, so the field type
     * decides which API is available without a cast.
     */
    public final TextView titleText;
    public final DslTextView primaryAmountText;
    public final TextView secondaryAmountText;
    public final DslTextView tertiaryText;
    public final DslTextView quaternaryText;

    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView valueText;

    /**
     * Detail and status texts are not adjacent in the constructor, because a DslTextView slot sits
     * between them.
     */
    public final TextView detailText;
    public final TextView statusText;

    /**
     * Due date, balance, total and note texts are the last four constructor arguments, in that
     * order.
     */
    public final TextView dueDateText;
    public final TextView balanceText;
    public final TextView totalText;
    public final TextView noteText;

    /**
     * The only image view kept; bind passes null for the other image slots.
     */
    public final ImageView iconImage;

    /**
     * Seven form inputs, stored in the same order in which they follow the submit button among the
     * constructor arguments.
     */
    public final AppCompatEditText nameInput;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText addressInput;
    public final AppCompatEditText zipInput;
    public final AppCompatEditText cityInput;
    public final AppCompatEditText memoInput;
    /**
     * Declared last but passed second, right after the root.
     */
    public final AppCompatButton submitButton;

    /**
     * Arguments are matched by position only, and many neighbours share a type, so a swapped pair
     * compiles yet binds the wrong view; bind's argument list must stay aligned with this
     * parameter list.
     */
    public LoanDetailBinding(
            NestedScrollView scrollContainer,
            AppCompatButton submitButton,
            AppCompatEditText nameInput,
            AppCompatEditText phoneInput,
            AppCompatEditText emailInput,
            AppCompatEditText addressInput,
            AppCompatEditText zipInput,
            AppCompatEditText cityInput,
            AppCompatEditText memoInput,
            AppCompatImageView line2_button_style,
            AppCompatImageView filledtonal_button_style,
            ImageView iconImage,
            AppCompatImageView progressImage,
            AppCompatImageView bg_mb_dash_card,
            AppCompatImageView appIconImage,
            AppCompatImageView arrowIconImage,
            LinearLayout firstSection,
            ConstraintLayout firstCard,
            ConstraintLayout cardCard,
            LinearLayout secondSection,
            ConstraintLayout secondCard,
            LinearLayout thirdSection,
            ConstraintLayout thirdCard,
            ConstraintLayout fourthCard,
            LinearLayout fifthSection,
            ConstraintLayout fifthCard,
            RecyclerView itemList,
            LinearLayout footerSection,
            NestedScrollView contentScroll,
            ConstraintLayout footerCard,
            DslTextView appNameText,
            DslTextView titleTextDsl,
            TextView titleText,
            DslTextView secondaryTextDsl,
            TextView versionText,
            DslTextView subtitle_font,
            DslTextView headline_font,
            TextView subtitleText,
            TextView labelText,
            DslTextView body_font,
            TextView valueText,
            DslTextView tertiaryTextDsl,
            DslTextView bodyTextDsl,
            DslTextView primaryAmountText,
            TextView secondaryAmountText,
            DslTextView tertiaryText,
            DslTextView quaternaryText,
            TextView detailText,
            DslTextView detailDslText,
            TextView statusText,
            TextView dueDateText,
            TextView balanceText,
            TextView totalText,
            TextView noteText) {
        // Assignments only, with no argument checked, so a null from bind lands in its field and
        // fails later at first use.
        this.scrollContainer = scrollContainer;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.zipInput = zipInput;
        this.cityInput = cityInput;
        this.memoInput = memoInput;
        this.iconImage = iconImage;
        this.contentScroll = contentScroll;
        this.footerCard = footerCard;
        this.firstSection = firstSection;
        this.firstCard = firstCard;
        this.secondSection = secondSection;
        this.secondCard = secondCard;
        this.thirdSection = thirdSection;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthSection = fifthSection;
        this.fifthCard = fifthCard;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.primaryAmountText = primaryAmountText;
        this.secondaryAmountText = secondaryAmountText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.dueDateText = dueDateText;
        this.balanceText = balanceText;
        this.totalText = totalText;
        this.noteText = noteText;
    }

    /**
     * Returns the outer scroll container (the root), not contentScroll.
     */
    @Override
    public View a() {
        return scrollContainer;
    }

    /** Binds the views of a layout that holds these ids (the views that are not kept are not looked up). */
    public static LoanDetailBinding bind(View root) {
        // Casting the root throws ClassCastException unless it is a NestedScrollView; each
        // findViewById returns null when the id is absent, and its generic result is cast to the
        // parameter type, so an id on a view of another class fails here.
        return new LoanDetailBinding((NestedScrollView) root,
                root.findViewById(R.id.submitButton), root.findViewById(R.id.nameInput),
                root.findViewById(R.id.phoneInput), root.findViewById(R.id.emailInput),
                root.findViewById(R.id.addressInput), root.findViewById(R.id.zipInput),
                root.findViewById(R.id.cityInput), root.findViewById(R.id.memoInput),
                null, null, root.findViewById(R.id.iconImage), null, null, null, null,
                root.findViewById(R.id.firstSection), root.findViewById(R.id.firstCard), null,
                root.findViewById(R.id.secondSection), root.findViewById(R.id.secondCard),
                root.findViewById(R.id.thirdSection), root.findViewById(R.id.thirdCard),
                root.findViewById(R.id.fourthCard), root.findViewById(R.id.fifthSection),
                root.findViewById(R.id.fifthCard), root.findViewById(R.id.itemList), null,
                root.findViewById(R.id.contentScroll), root.findViewById(R.id.footerCard),
                null, null, root.findViewById(R.id.titleText), null, null, null, null,
                root.findViewById(R.id.subtitleText), root.findViewById(R.id.labelText), null,
                root.findViewById(R.id.valueText), null, null,
                root.findViewById(R.id.primaryAmountText), root.findViewById(R.id.secondaryAmountText),
                root.findViewById(R.id.tertiaryText), root.findViewById(R.id.quaternaryText),
                root.findViewById(R.id.detailText), null, root.findViewById(R.id.statusText),
                root.findViewById(R.id.dueDateText), root.findViewById(R.id.balanceText),
                root.findViewById(R.id.totalText), root.findViewById(R.id.noteText));
    }
}
