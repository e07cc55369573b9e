/*
 * Builds one scrolling page of survey questions per adapter position, creating each question's
 * title and input widget at runtime in question position order. bind picks a widget layout from
 * the question's type string, then hands the widget to a settingsEle helper that restores any
 * saved answer from ansMap and attaches a listener. That listener writes every later change back
 * to ansMap and, when feat is non-empty, to ansMapTemp under feat followed by the question id.
 * Auto-numbered questions read and advance a per-question number kept in prefs. For the two AMRUT
 * form types, the code, class and sub class views are kept in adapter fields, so typing a code or
 * choosing a class can fill the related fields once those views exist. Date, time, location and
 * image answers arrive as text in a TextView whose watcher stores them; location and image picking
 * go through the click listener.
 */
package `in`.co.lanrenex.ui.survey.questionnaire

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.lanrenex.LanrenexApplication
import `in`.co.lanrenex.R
import `in`.co.lanrenex.data.db.entities.OptCacheEntity
import `in`.co.lanrenex.data.db.entities.QuesCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.FormWithPages
import `in`.co.lanrenex.data.db.entities.relations.PageWithQues
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.databinding.LayoutQuestionnaireBinding
import `in`.co.lanrenex.other.Constants
import `in`.co.lanrenex.other.Constants.QuesType
import `in`.co.lanrenex.other.QuesLocImgVidClickListener
import `in`.co.lanrenex.ui.survey.questionnaire.templates.ABF
import `in`.co.lanrenex.ui.survey.questionnaire.templates.AL
import java.util.Calendar
import java.util.Locale

/**
 * ansMap is written in place by every widget listener, keyed by question id, so whoever passed it
 * in sees answers as they change. When feat is non-null and non-empty it prefixes every ansMapTemp
 * key. dim is handed only to area, length and perimeter questions.
 */
class QuestionnaireViewPagerAdapter(
    internal val prefs: PreferenceProvider,
    private val form: FormWithPages,
    internal val ansMap: MutableMap<Int, String?>,
    internal val feat: String?,
    private val dim: String?,
    private val listener: QuesLocImgVidClickListener,
) : RecyclerView.Adapter<QuestionnaireViewPagerAdapter.QuestionnaireViewHolder>() {

    /**
     * bind appends views to llQuesList and never clears it, so each holder should be bound once;
     * onCreateViewHolder supports this by marking holders non-recyclable.
     */
    inner class QuestionnaireViewHolder(private val binding: LayoutQuestionnaireBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: PageWithQues){
            // sortedBy is stable, so questions that share a pos keep their stored order. A page
            // whose questions have pos 3, 1, 2 renders them as 1, 2, 3.
            val sortedQuesList = item.ques.sortedBy { it.ques.pos }
            val llQuesList = binding.llQuesList
            for (quesWithOpt in sortedQuesList){
                val ques = quesWithOpt.ques
                // assigning type of question as defined in database
                val elementType = getElementType(ques.type)
                // For pos 3 and question text "Name" this gives "Q 3. Name.".
                var quesTitle = "Q ${ques.pos}. ${ques.ques}."
                // setting question using TextView for every question in current page
                val pageTitle = TextView(llQuesList.context)
                // Non-mandatory questions keep this plain text; mandatory ones replace it with a
                // styled copy below.
                pageTitle.text = quesTitle
                // setting question to be mandatory if mand field is true
                if (ques.mand){
                    // appending mandatory asterisk
                    quesTitle = "$quesTitle *"
                    // For "Q 3. Name. *", which has 12 characters, the span runs from index 11 to
                    // 12 and covers only the asterisk.
                    val spannable = SpannableString(quesTitle)
                    // adding red color to asterisk
                    spannable.setSpan(
                       ForegroundColorSpan(Color.RED),
                        quesTitle.length - 1,
                        quesTitle.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    pageTitle.text = spannable
                }
                // The view has to be added before its layout params are read back, because addView
                // is what gives it LinearLayout params.
                llQuesList.addView(pageTitle)
                // layout params are LinearLayout.LayoutParams once the view is added to a LinearLayout
                val pageTitleLayoutParams = pageTitle.layoutParams as LinearLayout.LayoutParams
                // setMargins takes pixels, so the gaps are 50 px above and 10 px below the title
                // whatever the screen density.
                pageTitleLayoutParams.setMargins(0, 50, 0, 10)
                pageTitle.layoutParams = pageTitleLayoutParams

                // An auto-numbered question gets a row holding the numbered answer field and a
                // numeric field for restarting the numbering.
                if (elementType == QuesType.ELE_AUTO.ordinal){
                    // horizontal row holding the answer field and the reset field
                    val llAuto = LinearLayout(llQuesList.context)
                    llAuto.orientation = LinearLayout.HORIZONTAL
                    llQuesList.addView(llAuto)
                    val llAutoLayoutParams = llAuto.layoutParams as LinearLayout.LayoutParams
                    llAutoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    llAutoLayoutParams.weight = 1F
                    llAuto.layoutParams = llAutoLayoutParams

                    val editText = EditText(llQuesList.context)
                    editText.textSize = textSize
                    llAuto.addView(editText)
                    val editTextLayoutParams = editText.layoutParams as LinearLayout.LayoutParams
                    // Weight 1 lets the answer field take the width the reset field leaves over.
                    editTextLayoutParams.weight = 1f
                    editText.layoutParams = editTextLayoutParams

                    val resetAutoIncrementEditText = EditText(llQuesList.context)
                    resetAutoIncrementEditText.textSize = textSize
                    resetAutoIncrementEditText.hint = "Reset to"
                    // This accepts only whole numbers up to 9999999; 0 can still be typed, because
                    // only the upper end is checked.
                    inputFilterNumberRange(resetAutoIncrementEditText, 1..9999999)
                    resetAutoIncrementEditText.inputType = InputType.TYPE_CLASS_NUMBER
                    llAuto.addView(resetAutoIncrementEditText)

                    // This has to run after both fields exist. It may wrap the stored number back
                    // to 1, and when no answer is saved it calls autoIncrement to show and advance
                    // the number.
                    settingsEleEditText(editText, ques, elementType)

                    resetAutoIncrementEditText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            charSequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            charSequence: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Each keystroke counts as a reset. Typing "12" first sets the next number
                        // to 2 and shows "1", then sets it to 13 and shows "12".
                        override fun afterTextChanged(text: Editable?) {
                            // restarts the auto numbering from the entered value
                            val resetValue = text.toString().toIntOrNull() ?: return
                            // The number just shown is treated as used, so the next new answer
                            // starts one above it.
                            prefs.setAutoQues(ques.id, resetValue + 1)
                            // setText fires the watchers already attached to the answer field, so
                            // the new number reaches ansMap and ansMapTemp through them.
                            editText.setText(ques.prefix?.let { "$it$resetValue" } ?: resetValue.toString())
                        }
                    })

                }else if (elementType == QuesType.ELE_TEXT.ordinal
                    || elementType == QuesType.ELE_PARA.ordinal
                    || elementType == QuesType.ELE_NUMBER.ordinal
                    || elementType == QuesType.ELE_DECIMAL.ordinal
                    || elementType == QuesType.ELE_EMAIL.ordinal
                    || elementType == QuesType.ELE_PHONE.ordinal){
                    // In both AMRUT form types the "code" and "sub_class" questions, matched on
                    // their lower-cased title, get views stored in adapter fields. A null title
                    // skips the when branches and falls to else.
                    if (form.form.fType == "amrut_buildings" || form.form.fType == "amrut_roads"){
                        when(ques.title?.lowercase(Locale.ROOT)){
                            "code" -> {
                                // Binding another AMRUT page overwrites this field, so the code
                                // watcher works on whichever views were bound last.
                                amrutCode = EditText(llQuesList.context)
                                amrutCode.textSize = textSize
                                llQuesList.addView(amrutCode)
                                settingsEleEditText(amrutCode, ques, elementType)
                            }
                            "sub_class" -> {
                                // The sub class field is stored so that the code watcher can fill
                                // its text and the class spinner can swap its suggestions.
                                amrutSubClass = AutoCompleteTextView(llQuesList.context)
                                amrutSubClass.textSize = textSize
                                // Suggestions appear as soon as one character is typed.
                                amrutSubClass.threshold = 1
                                llQuesList.addView(amrutSubClass)
                                // Only text-type questions get the initial suggestion list in
                                // settingsEleAutoText.
                                settingsEleAutoText(amrutSubClass, ques, elementType)
                            }
                            else -> {
                                val editText = EditText(llQuesList.context)
                                editText.textSize = textSize
                                llQuesList.addView(editText)
                                settingsEleEditText(editText, ques, elementType)
                            }
                        }
                    }else {
                        val editText = EditText(llQuesList.context)
                        editText.textSize = textSize
                        llQuesList.addView(editText)
                        settingsEleEditText(editText, ques, elementType)
                    }
                }else if(elementType == QuesType.ELE_RATING.ordinal){
                    // The indicator style sets how the bar looks; setIsIndicator(false) then makes
                    // it respond to touch.
                    val ratingBar = RatingBar(llQuesList.context, null, android.R.attr.ratingBarStyleIndicator)
                    ratingBar.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // With no maximum the bar shows 5 stars.
                    ratingBar.numStars = ques.maximum ?: 5
                    ratingBar.setIsIndicator(false)
                    // Half steps allow answers such as 3.5.
                    ratingBar.stepSize = .5f
                    llQuesList.addView(ratingBar)
                    settingsEleRating(ratingBar, ques)
                }else if(elementType == QuesType.ELE_COUNTER.ordinal){
                    // A counter shows as a row of minus button, value and plus button, in the
                    // order the views are added.
                    val llCounter = LinearLayout(llQuesList.context)
                    llCounter.orientation = LinearLayout.HORIZONTAL
                    llQuesList.addView(llCounter)
                    val llCounterLayoutParams = llCounter.layoutParams as LinearLayout.LayoutParams
                    llCounterLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    llCounterLayoutParams.weight = 1F
                    llCounter.layoutParams = llCounterLayoutParams

                    val counterText = EditText(llQuesList.context)
                    counterText.textSize = textSize
                    // Disabling the value field blocks typing, so only the two buttons change it.
                    // setText still works and still fires the field's watcher.
                    counterText.isEnabled = false
                    counterText.gravity = Gravity.CENTER_HORIZONTAL

                    val counterReduceButton = ImageButton(llQuesList.context)
                    counterReduceButton.setBackgroundColor(
                        ContextCompat.getColor(
                            llQuesList.context,
                            R.color.colorRed
                        )
                    )
                    counterReduceButton.setImageResource(R.drawable.ic_baseline_remove_24)
                    llCounter.addView(counterReduceButton)
                    val counterReduceButtonLayoutParams = counterReduceButton.layoutParams as LinearLayout.LayoutParams
                    // buttons and text share the row in .35, .3, .35 ratios
                    counterReduceButtonLayoutParams.weight = 0.35f
                    counterReduceButton.layoutParams = counterReduceButtonLayoutParams
                    // Text that is empty or not a number throws inside toInt; the exception is
                    // swallowed and the click does nothing.
                    counterReduceButton.setOnClickListener {
                        try {
                            val newCount = counterText.text.toString().toInt() -1
                            // The value stops at 0: pressing minus at "0" gives -1, which is not
                            // written.
                            if (newCount>=0){
                                counterText.setText(newCount.toString())
                            }
                        }catch (nfe: Exception){}
                    }

                    // The value field is added between the two buttons, which fixes its place in
                    // the row.
                    llCounter.addView(counterText)
                    val counterTextLayoutParams = counterText.layoutParams as LinearLayout.LayoutParams
                    counterTextLayoutParams.weight = 0.3f
                    counterText.layoutParams = counterTextLayoutParams
                    // This sets the starting value, "0" when nothing is saved, and the watcher
                    // that stores each change.
                    settingsEleCounter(counterText, ques)
                    // With no maximum the plus button stops at 255: at "255" a press gives 256,
                    // which is not written.
                    val counterMax = ques.maximum ?: 255

                    val counterAddButton = ImageButton(llQuesList.context)
                    counterAddButton.setBackgroundColor(ContextCompat.getColor(llQuesList.context, R.color.colorGreen))
                    counterAddButton.setImageResource(R.drawable.ic_baseline_add_24)
                    llCounter.addView(counterAddButton)
                    val counterAddButtonLayoutParams = counterAddButton.layoutParams as LinearLayout.LayoutParams
                    counterAddButtonLayoutParams.weight = 0.35f
                    counterAddButton.layoutParams = counterAddButtonLayoutParams
                    counterAddButton.setOnClickListener {
                        try {
                            val newCount = counterText.text.toString().toInt() +1
                            if (newCount<=counterMax){
                                counterText.setText(newCount.toString())
                            }
                        }catch (nfe: Exception){}
                    }
                }else if(elementType == QuesType.ELE_AREA.ordinal || elementType == QuesType.ELE_LEN.ordinal
                    || elementType == QuesType.ELE_PERI.ordinal){
                    val editText = EditText(llQuesList.context)
                    editText.textSize = textSize
                    llQuesList.addView(editText)
                    // Only this branch passes dim. settingsEleEditText fills length and area
                    // fields from it and gives all three types a plain text keyboard.
                    settingsEleEditText(editText, ques, elementType, dim)
                }else if(elementType == QuesType.ELE_SINGLE.ordinal){
                    val radioGroup = RadioGroup(llQuesList.context)
                    llQuesList.addView(radioGroup)
                    // Each option becomes a radio button, and the saved answer is matched against
                    // option values.
                    settingsEleSin(radioGroup, ques, quesWithOpt.opt)
                }else if(elementType == QuesType.ELE_MULTIPLE.ordinal){
                    // using linear layout instead of radio group
                    // because multiple checkboxes can be ticked rather than a single radio button
                    val llCheck = LinearLayout(llQuesList.context)
                    llCheck.orientation = LinearLayout.VERTICAL
                    llQuesList.addView(llCheck)
                    // Each option becomes a check box in llCheck, and the answer is kept as a list
                    // string.
                    settingsEleMul(llCheck, ques, quesWithOpt.opt)
                }else if(elementType == QuesType.ELE_DROP.ordinal){
                    // Only in the buildings form is the "class" dropdown kept in a field. The
                    // roads form and every other dropdown use a local spinner.
                    if (form.form.fType == "amrut_buildings"){
                        when(ques.title?.lowercase(Locale.ROOT)){
                            "class" -> {
                                amrutClass = Spinner(llQuesList.context)
                                llQuesList.addView(amrutClass)
                                // settingsEleDrop also records this question's option values in
                                // amrutClassItems, which the code watcher searches.
                                settingsEleDrop(amrutClass, ques, quesWithOpt.opt)
                            }
                            else -> {
                                val spinner = Spinner(llQuesList.context)
                                llQuesList.addView(spinner)
                                settingsEleDrop(spinner, ques, quesWithOpt.opt)
                            }
                        }
                    }else {
                        val spinner = Spinner(llQuesList.context)
                        llQuesList.addView(spinner)
                        settingsEleDrop(spinner, ques, quesWithOpt.opt)
                    }
                }else if(elementType == QuesType.ELE_DATE.ordinal || elementType == QuesType.ELE_TIME.ordinal || elementType == QuesType.ELE_LOC.ordinal){
                    // The row puts a label that shows the answer or a placeholder next to a button
                    // that opens a picker or asks the listener for a location.
                    val linearLayout = LinearLayout(llQuesList.context)
                    linearLayout.orientation = LinearLayout.HORIZONTAL
                    llQuesList.addView(linearLayout)
                    val linearLayoutLayoutParams = linearLayout.layoutParams as LinearLayout.LayoutParams
                    linearLayoutLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    linearLayoutLayoutParams.weight = 1F
                    linearLayout.layoutParams = linearLayoutLayoutParams
                    val textView = TextView(llQuesList.context)
                    linearLayout.addView(textView)
                    val textViewLayoutParams = textView.layoutParams as LinearLayout.LayoutParams
                    textViewLayoutParams.weight = 1f
                    textView.layoutParams = textViewLayoutParams
                    val imageButton = ImageButton(llQuesList.context)
                    linearLayout.addView(imageButton)
                    // The same helper serves date, time and location; elementType decides the
                    // placeholder, the icon and what a click does.
                    settingsEleDateTimeLoc(textView, imageButton, ques, elementType)
                }else if(elementType == QuesType.ELE_IMG.ordinal){
                    val imageViewLink = ImageView(llQuesList.context)
                    imageViewLink.setBackgroundResource(R.drawable.img_border)
                    imageViewLink.scaleType = ImageView.ScaleType.CENTER
                    llQuesList.addView(imageViewLink)
                    val imageViewLinkLayoutParams = imageViewLink.layoutParams as LinearLayout.LayoutParams
                    // The preview is a fixed 500 by 500 pixels and centred, whatever the screen
                    // density.
                    imageViewLinkLayoutParams.width = 500
                    imageViewLinkLayoutParams.height = 500
                    imageViewLinkLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    imageViewLink.layoutParams = imageViewLinkLayoutParams
                    // The view starts with the saved image or a camera icon, and a tap asks the
                    // listener for an image.
                    settingsEleImg(imageViewLink, ques)
                }
            }
        }
    }

    /**
     * Adapter position n shows pages[n], so the page count is also the item count.
     */
    private val pages = form.pages // stores all current page list
    // temp storage of answers keyed by feature and question id
    internal val ansMapTemp = Constants.ansMapTemp
    /**
     * Kotlin's textSize setter calls setTextSize(float), which reads the value as sp.
     */
    private val textSize: Float = 14f
    /**
     * These fields point at the views built for the "code", "class" and "sub_class" questions of
     * the last bound AMRUT page. The code field's watcher and the class spinner's listener read
     * them, and leave the class and sub class alone until their page has been built.
     */
    private lateinit var amrutCode: EditText
    private lateinit var amrutClass: Spinner
    private lateinit var amrutSubClass: AutoCompleteTextView
    /**
     * amrutClassItems is the option list of the buildings "class" dropdown, filled in
     * settingsEleDrop.
     */
    private lateinit var amrutClassItems: List<String>

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestionnaireViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding = LayoutQuestionnaireBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return QuestionnaireViewHolder(binding).apply {
            // Non-recyclable holders are never handed back to a later position, so views built by
            // bind do not pile up from repeated binding.
            setIsRecyclable(false)
        }
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    // passing on page data to ViewHolder bind method
    override fun onBindViewHolder(holder: QuestionnaireViewHolder, position: Int) {
        val page = pages[position]
        holder.bind(page)
    }

    /**
     * A saved answer is shown as it is and leaves the stored number alone. Otherwise the current
     * number is shown, written as the answer, and the number moves up by one.
     */
    internal fun autoIncrement(auto: EditText, ques: QuesCacheEntity){
        if (ansMap.containsKey(ques.id)){
            auto.setText(ansMap[ques.id])
        }else {
            // For stored number 7 and prefix "B-", the field shows "B-7", ansMap gets "B-7", and 8
            // is stored for the next new answer.
            val currentValue = prefs.getAutoQues(ques.id)
            // question may carry a prefix for its auto number
            val autoText = if (ques.prefix == null) currentValue.toString()
                else {
                    "${ques.prefix}$currentValue"
                }
            auto.setText(autoText)
            // default answer has to be added to answer map
            ansMap[ques.id] = autoText
            if (!feat.isNullOrEmpty()){
                ansMapTemp[feat + ques.id] = autoText
            }
            // The number is advanced only when it has been used for a new answer; restoring a
            // saved answer does not advance it.
            prefs.setAutoQues(ques.id, currentValue+1)
        }

        // setting up text watch to cache the answer
        auto.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(text: Editable?) {
                // a cleared field first stores an empty answer, a further empty change removes it
                if (text.isNullOrEmpty()) {
                    // checking if entry already exists in Map
                    if (!ansMap[ques.id].isNullOrBlank()) {
                        ansMap[ques.id] = text.toString()
                        if (!feat.isNullOrEmpty()){
                            ansMapTemp[feat + ques.id] = text.toString()
                        }
                    }else{
                        ansMap.remove(ques.id)
                        if (!feat.isNullOrEmpty()){
                            ansMapTemp.remove(feat + ques.id)
                        }
                    }
                }else{
                    ansMap[ques.id] = "$text"
                    if (!feat.isNullOrEmpty()){
                        ansMapTemp[feat + ques.id] = "$text"
                    }
                }
            }

        })
    }

    /**
     * The field is an AutoCompleteTextView so that it can offer sub class suggestions; its answer
     * handling follows the plain text fields.
     */
    private fun settingsEleAutoText(editText: AutoCompleteTextView, ques: QuesCacheEntity, eleTypeInd:Int)
    {
        // maximum length of the input
        val filter = arrayOf<InputFilter>(InputFilter.LengthFilter(ques.maximum?:255))
        // The length limit is the question's maximum, or 255 characters when none is set.
        editText.filters = filter
        if (eleTypeInd == QuesType.ELE_TEXT.ordinal){
            editText.inputType = InputType.TYPE_CLASS_TEXT
            editText.filters = filter
            // Text-type fields start with the residential sub class list; choosing a buildings
            // class later replaces the adapter.
            editText.setAdapter(ArrayAdapter(editText.context,
            android.R.layout.simple_list_item_1,
            ABF.RES_SUB_CLASS))
        }else {
            editText.inputType = InputType.TYPE_CLASS_TEXT
        }
        // to check if ans map contains current id
        if (ansMap.containsKey(ques.id)){
            editText.setText(ansMap[ques.id])
        }else{
            editText.setText("")
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Same rule as the other text fields: a first clear keeps "" as the answer, and a
            // second empty change removes it.
            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrEmpty()) {
                    // checking if entry already exists in Map
                    if (!ansMap[ques.id].isNullOrBlank()) {
                        ansMap[ques.id] = text.toString()
                        if (!feat.isNullOrEmpty()){
                            ansMapTemp[feat + ques.id] = text.toString()
                        }
                    }else{
                        ansMap.remove(ques.id)
                        if (!feat.isNullOrEmpty()){
                            ansMapTemp.remove(feat + ques.id)
                        }
                    }
                }else{
                    ansMap[ques.id] = "$text"
                    if (!feat.isNullOrEmpty()){
                        ansMapTemp[feat + ques.id] = "$text"
                    }
                }
            }
        })
    }

    /**
     * A counter always ends up with an answer: "0" is written when nothing is saved, so an
     * untouched counter still reports zero.
     */
    private fun settingsEleCounter(counter: EditText, ques: QuesCacheEntity) {
        val filter = arrayOf<InputFilter>(InputFilter.LengthFilter(ques.maximum?:255))
        counter.filters = filter
        // counter allows numbers between 0 and maximum
        inputFilterNumberRange(counter, 0..(ques.maximum?:255))
        counter.inputType = InputType.TYPE_CLASS_NUMBER

        if (ansMap.containsKey(ques.id)){
            counter.setText(ansMap[ques.id])
        }else {
            // The maps are written directly because setText here runs before the watcher exists.
            ansMap[ques.id] = "0"
            if (!feat.isNullOrEmpty()){
                ansMapTemp[feat + ques.id] = "0"
            }
            counter.setText("0")
        }

        // Each button press calls setText, and this watcher turns it into the stored answer, for
        // example "4" after pressing plus at "3".
        counter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}

            // Button presses always give digits, so in practice the non-empty branch runs.
            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrEmpty()) {
                    // checking if entry already exists in Map
                    if (!ansMap[ques.id].isNullOrBlank()) {
                        ansMap[ques.id] = text.toString()
                        if (!feat.isNullOrEmpty()){
                            ansMapTemp[feat + ques.id] = text.toString()
                        }
                    }else{
                        ansMap.remove(ques.id)
                        if (!feat.isNullOrEmpty()){
                            ansMapTemp.remove(feat + ques.id)
                        }
                    }
                }else{
                    ansMap[ques.id] = "$text"
                    if (!feat.isNullOrEmpty()){
                        ansMapTemp[feat + ques.id] = "$text"
                    }
                }

            }

        })
    }

    /**
     * Builds the text that the edit would produce: the existing text before dstart, then the
     * inserted characters, then the text after dend. It keeps the edit by returning null when that
     * text parses as an Int no greater than max, and drops the inserted characters by returning ""
     * otherwise.
     */
    class InputFilterMax(private var max: Int) : InputFilter{
        override fun filter(
            charSequence: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try{
                // For existing "25" with "6" typed at the end, the candidate is "256". With max
                // 255 it is rejected, while typing "5" instead gives 255, which is kept.
                val input = charSequence.subSequence(start, end).toString()
                val str1 = dest.toString().substring(0, dstart)
                val str3 = dest.toString().substring(dend, dest.toString().length)
                val moded = str1 + input + str3
                // Empty text, a lone "-" and numbers outside Int range all throw here and end in
                // the "" return.
                val output = Integer.parseInt(moded)
                if (output <= max){
                    return null
                }
            }catch (nfe: NumberFormatException){

            }
            // Returning "" drops the inserted characters. For a deletion the source is already
            // empty, so deleting down to an empty field still goes through.
            return ""
        }

    }

    /**
     * Works like InputFilterMax, but parses the candidate as a Float and compares it with the Int
     * max.
     */
    class InputFilterDecimalMax(private var max: Int) : InputFilter{
        override fun filter(
            charSequence: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try{
                val input = charSequence.subSequence(start, end).toString()
                val str1 = dest.toString().substring(0, dstart)
                val str3 = dest.toString().substring(dend, dest.toString().length)
                val moded = str1 + input + str3
                // With max 100, "99.5" is kept and "100.5" dropped. "5." parses to 5.0 and is
                // kept, but a lone "." throws and is dropped.
                val output = moded.toFloat()
                if (output <= max){
                    return null
                }
            }catch (nfe: NumberFormatException){

            }
            return ""
        }

    }

    /**
     * Only range.last reaches the filter, so the lower bound is not checked. Assigning a new array
     * also drops any filters the view had before, such as a length filter.
     */
    private fun inputFilterNumberRange(numberEdit: EditText, range: IntRange){
        val filter = arrayOf<InputFilter>(InputFilterMax(range.last))
        numberEdit.filters = filter
    }

    /**
     * As with whole numbers, only the upper bound of the range is used, and any earlier filters
     * are replaced.
     */
    private fun inputFilterDecimalRange(decimalEdit: EditText, range: IntRange){
        val filter = arrayOf<InputFilter>(InputFilterDecimalMax(range.last))
        decimalEdit.filters = filter
    }

    /**
     * The label shows either the saved answer or a placeholder. The button fills the label, and
     * the watcher at the end copies the label's text into the maps.
     */
    private fun settingsEleDateTimeLoc(date: TextView, dateButton: ImageButton, ques: QuesCacheEntity, eleType: Int){
        // A missing answer and a blank one are both treated as no answer, so a blank answer brings
        // back the placeholder.
        val quesAns = if (ansMap.containsKey(ques.id)){
            if (ansMap[ques.id].isNullOrBlank()){
                null
            }else ansMap[ques.id]
        }else null

        if (eleType == QuesType.ELE_LOC.ordinal){
            if (quesAns.isNullOrEmpty()){
                // The placeholder is set before the watcher is attached, so it is not stored as an
                // answer.
                date.text = date.context.resources.getString(R.string.loc)
            }else {
                date.text = quesAns
            }
            dateButton.background = ContextCompat.getDrawable(date.context, R.drawable.ic_baseline_my_location)
            dateButton.setOnClickListener {
                // The tag tells the shared listener that this click asks for a location; image
                // clicks are tagged "img". The label is passed along so that text written into it
                // reaches the watcher below.
                it.tag = "loc"
                listener.onClick(it, date)
            }
        }else if (eleType == QuesType.ELE_DATE.ordinal){
            if (quesAns.isNullOrEmpty()){
                date.text = date.context.resources.getString(R.string.date)
            }else{
                date.text = quesAns
            }
            dateButton.background = ContextCompat.getDrawable(date.context, R.drawable.ic_baseline_date_range)
            // The calendar is read when the field is built, so the dialog opens at the date of
            // binding, not of the click.
            val c = Calendar.getInstance()
            val mYear = c[Calendar.YEAR]
            val mMonth = c[Calendar.MONTH]
            val mDay = c[Calendar.DAY_OF_MONTH]
            dateButton.setOnClickListener {
                DatePickerDialog(date.context,
                    { view, year, monthOfYear, dayOfMonth ->
                        // the picker's month is zero based
                        var month = "${monthOfYear + 1}"
                        // Zero padding keeps the format fixed at four-digit year, two-digit month
                        // and two-digit day; month index 2 and day 5 give "03" and "05".
                        if (month.length == 1){
                            month = "0$month"
                        }
                        var day = "${dayOfMonth}"
                        if (day.length == 1){
                            day = "0$day"
                        }
                        date.text = "$year-$month-$day"
                    }
                    , mYear, mMonth, mDay).show()
            }
        }else{
            if (quesAns.isNullOrEmpty()){
                date.text = date.context.resources.getString(R.string.time)
            }else{
                date.text = quesAns
            }
            dateButton.background = ContextCompat.getDrawable(date.context, R.drawable.ic_baseline_access_time)
            // As with dates, the dialog opens at the time of binding.
            val c = Calendar.getInstance()
            val mHour = c[Calendar.HOUR_OF_DAY]
            val mMin = c[Calendar.MINUTE]
            dateButton.setOnClickListener {
                // false gives a 12-hour dialog, but hourOfDay arrives from 0 to 23, so 3 PM is
                // stored as "15:00".
                TimePickerDialog(date.context,{ view, hourOfDay, minute ->
                    var hour = "$hourOfDay"
                    if (hour.length == 1){
                        hour = "0$hour"
                    }
                    var min = "$minute"
                    if (min.length == 1){
                        min = "0$min"
                    }
                    date.text = "$hour:$min"
                }, mHour, mMin, false).show()
            }
        }
        // set ans map after the text changes, not on click of the button
        date.addTextChangedListener(afterTextChanged = {
            val answer = date.text.toString()
            if (answer.isEmpty()) {
                // Unlike the text fields, an empty label removes the answer at once.
                ansMap.remove(ques.id)
                if (!feat.isNullOrEmpty()){
                    ansMapTemp.remove(feat + ques.id)
                }
            } else {
                ansMap[ques.id] = answer
                if (!feat.isNullOrEmpty()){
                    ansMapTemp[feat + ques.id] = answer
                }
            }
        })
    }

    /**
     * Sets the limit and keyboard for the element type, restores or seeds the value, then attaches
     * a watcher. For AMRUT "code" questions, the watcher also fills the class spinner and the sub
     * class field.
     */
    private fun settingsEleEditText(editText: EditText, ques: QuesCacheEntity,
                                     eleTypeInd: Int, dim: String? = null){
        // maximum length of the input
        val filterMaxLength = arrayOf<InputFilter>(InputFilter.LengthFilter(ques.maximum?:255))
        // The length limit is the question's maximum, or 255 characters, until a number range
        // filter replaces it below.
        editText.filters = filterMaxLength
        if (eleTypeInd == QuesType.ELE_AUTO.ordinal){
            // restart numbering once the maximum is reached
            if(prefs.getAutoQues(ques.id) >= (ques.maximum?:99999999)){
                prefs.setAutoQues(ques.id, 1)
            }
        }else if (eleTypeInd == QuesType.ELE_TEXT.ordinal){
            editText.inputType = InputType.TYPE_CLASS_TEXT
            editText.filters = filterMaxLength
        }else if (eleTypeInd == QuesType.ELE_PARA.ordinal){
            editText.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
            editText.length()
            // One line high, yet setSingleLine(false) still lets long text wrap onto more lines.
            editText.setLines(1)
            editText.setSingleLine(false)
            editText.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        }else if (eleTypeInd == QuesType.ELE_NUMBER.ordinal){
            // for number allowing numbers between range
            inputFilterNumberRange(editText, 0..(ques.maximum?:255))
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        }else if (eleTypeInd == QuesType.ELE_DECIMAL.ordinal){
            // for decimal allowing numbers between range
            inputFilterDecimalRange(editText, 0..(ques.maximum?:255))
            editText.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or
                    InputType.TYPE_CLASS_NUMBER
        }else if (eleTypeInd == QuesType.ELE_EMAIL.ordinal){
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }else if (eleTypeInd == QuesType.ELE_PHONE.ordinal){
            editText.inputType = InputType.TYPE_CLASS_PHONE
        }else{
            editText.inputType = InputType.TYPE_CLASS_TEXT
        }
        // a given dimension overrides the cached answer for length and area
        if (dim != null){
            // The text values "undefined" and "null" count as having no dimension: the field is
            // emptied and no answer is written.
            if (dim=="undefined" || dim=="null"){
                editText.setText("")
            }else{
                // Length and area fields take dim as their answer. Perimeter fields also receive
                // dim but are left as they are, with no saved answer restored.
                if (eleTypeInd == QuesType.ELE_AREA.ordinal || eleTypeInd == QuesType.ELE_LEN.ordinal){
                    editText.setText(dim)
                    // This write is needed because the watcher is attached only further down.
                    ansMap[ques.id] = dim // adding default value to map
                    if (!feat.isNullOrEmpty()) {
                        ansMapTemp[feat + ques.id] = dim
                    }
                }
            }
        }else {
            // A saved answer wins over auto-numbering, so reopening a page keeps the number given
            // earlier.
            if (ansMap.containsKey(ques.id)){
                editText.setText(ansMap[ques.id])
            }else if(eleTypeInd == QuesType.ELE_AUTO.ordinal){
                autoIncrement(editText, ques)
            }else{
                editText.setText("")
            }
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The first clear keeps "" as the answer and a second empty change removes it, as in
            // the other text fields.
            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrEmpty()) {
                    // checking if entry already exists in Map
                    if (!ansMap[ques.id].isNullOrBlank()) {
                        ansMap[ques.id] = text.toString()
                        if (!feat.isNullOrEmpty()){
                            ansMapTemp[feat + ques.id] = text.toString()
                        }
                    }else{
                        ansMap.remove(ques.id)
                        if (!feat.isNullOrEmpty()){
                            ansMapTemp.remove(feat + ques.id)
                        }
                    }
                }else{
                    ansMap[ques.id] = "$text"
                    if (!feat.isNullOrEmpty()){
                        ansMapTemp[feat + ques.id] = "$text"
                    }
                }

                // the code of AMRUT forms fills in class and sub class
                if (form.form.fType == "amrut_buildings") {
                    when {
                        // Typing a known code picks the class spinner item and fills the sub
                        // class, once their page has been built. The lookup key is the upper-cased
                        // text, so "r1" and "R1" give the same entry: element 0 is the class
                        // abbreviation and element 1 is the sub class text.
                        ques.title?.lowercase(Locale.ROOT) == "code" && ::amrutClassItems.isInitialized
                                && ::amrutSubClass.isInitialized -> {
                            // Codes are matched in upper case, so typed "r1" and "R1" look up the
                            // same entry; partial codes simply miss.
                            if (ABF.CCSC.containsKey("$text".uppercase(Locale.ROOT))){
                                val amrutClassAbbr = ABF.CCSC["$text".uppercase(Locale.ROOT)]?.get(0) ?: ""
                                val amrutClassText = amrutClassAbbr.lowercase(Locale.ROOT)
                                // Falls back to "Residential" when no item matches. Each matching
                                // item overwrites the result, so the last match in amrutClassItems
                                // wins; for a public utilities class, an item naming utilities
                                // ends the search.
                                var resultAmrutClass = "Residential"
                                for (s in amrutClassItems){
                                    val amrutClassItem = s.lowercase(Locale.ROOT)
                                    if (amrutClassText.contains("publi") && amrutClassText.contains("util")){
                                        if (amrutClassItem.contains("util")){
                                            resultAmrutClass = "Public Utilities"
                                            break
                                        }else{
                                            resultAmrutClass = "Public& Semi-public"
                                        }
                                    }else if (amrutClassItem.startsWith(amrutClassText.take(5))){
                                        resultAmrutClass = s
                                    }
                                }
                                // indexOf gives the spinner position of the chosen name. A changed
                                // selection runs the spinner's listener, which stores the new
                                // class and swaps the sub class suggestions.
                                amrutClass.setSelection(amrutClassItems.indexOf(resultAmrutClass))
                                // Setting the sub class text fires that field's watcher, which
                                // stores it as the sub class answer.
                                amrutSubClass.setText(
                                    ABF.CCSC["$text".uppercase(Locale.ROOT)]?.get(1) ?: ""
                                )
                            }else {
                                // A code with no entry empties the sub class, and its watcher then
                                // clears or removes that answer.
                                amrutSubClass.setText("")
                            }
                        }
                    }
                }else if(form.form.fType == "amrut_roads"){
                    when {
                        ques.title?.lowercase(Locale.ROOT) == "code" && ::amrutSubClass.isInitialized -> {
                            if (AL.CCSC.containsKey("$text".uppercase(Locale.ROOT))){
                                amrutSubClass.setText(
                                    AL.CCSC["$text".uppercase(Locale.ROOT)]?.get(1) ?: ""
                                )
                            }else {
                                amrutSubClass.setText("")
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * A saved answer that is not a number is ignored by the catch, and the bar keeps its default
     * rating.
     */
    private fun settingsEleRating(ratingBar: RatingBar, ques: QuesCacheEntity){
        if (ansMap.containsKey(ques.id)){
            try {
                ratingBar.rating = ansMap[ques.id]?.toFloat() ?: 0f
            }catch (e: Exception){}
        }
        // The listener is attached after restoring, so restoring writes nothing. A user choice of
        // three and a half stars stores "3.5".
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            ansMap[ques.id] = rating.toString()
            if (!feat.isNullOrEmpty()){
                ansMapTemp[feat + ques.id] = rating.toString()
            }
        }
    }

    /**
     * The option id goes into the tag, but the answer stored is the option's visible text, so
     * restoring compares texts.
     */
    private fun settingsEleSin(sin: RadioGroup, ques: QuesCacheEntity, opt: List<OptCacheEntity> ){
        for (optCache in opt){
            val radioButton = RadioButton(sin.context)
            radioButton.tag = optCache.id
            radioButton.text = optCache.value
            // The button is added before it is checked, so the group knows the button when it
            // becomes checked.
            sin.addView(radioButton)
            if (ansMap.containsKey(ques.id)){
                val quesAns = ansMap[ques.id]
                if (quesAns == optCache.value){
                    radioButton.isChecked = true
                    continue
                }else{
                    continue
                }
            }

        }

        // RadioGroup gives each added button a generated id, and checkedId is used to look the
        // chosen button up again.
        sin.setOnCheckedChangeListener { _, checkedId ->
            val chosenRadioButton: RadioButton = sin.rootView
                .findViewById(checkedId)
            // The chosen text replaces any earlier choice, since one question has one answer.
            if (chosenRadioButton.isChecked){
                ansMap[ques.id] = chosenRadioButton.text.toString()
                if (!feat.isNullOrEmpty()){
                    ansMapTemp[feat + ques.id] = chosenRadioButton.text.toString()
                }
            }else{
                ansMap.remove(ques.id)
                if (!feat.isNullOrEmpty()){
                    ansMapTemp.remove(feat + ques.id)
                }
            }
        }
    }

    /**
     * The answer is a list's string form, such as "[Red, Blue]". Restoring strips the brackets and
     * ticks each option whose value occurs anywhere in the remaining text.
     */
    private fun settingsEleMul(cLayout: LinearLayout, ques: QuesCacheEntity, opt: List<OptCacheEntity>){
        // clearing earlier check boxes before adding them again
        cLayout.removeAllViews()
        // One list per question holds the ticked values, starting from the restored ones, so each
        // tick updates the whole answer.
        val checkedList : MutableList<String> = mutableListOf()
        for (optCache in opt){
            val checkBox = CheckBox(cLayout.context)
            checkBox.tag = optCache.id
            checkBox.text = optCache.value
            cLayout.addView(checkBox)
            // re-checking boxes saved in the answer
            if (ansMap.containsKey(ques.id)){
                val quesAns = ansMap[ques.id]?.removePrefix("[")?.removeSuffix("]")
                if(quesAns?.contains(optCache.value) == true){
                    checkBox.isChecked = true
                    checkedList.add(optCache.value)
                }
            }

            // The listener is attached after restoring, so restored ticks are not added to the
            // list a second time.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked){
                    // The list keeps ticking order: ticking Blue and then Red stores "[Blue,
                    // Red]".
                    checkedList.add(checkBox.text.toString())
                }else{
                    checkedList.remove(checkBox.text.toString())
                }
                // Unticking the last box removes the answer instead of storing "[]".
                if (checkedList.size > 0){
                    // list stored in its string form
                    ansMap[ques.id] = checkedList.toString()
                    if (!feat.isNullOrEmpty()){
                        ansMapTemp[feat + ques.id] = checkedList.toString()
                    }
                }else{
                    // removing value from map if no checkboxes are ticked
                    ansMap.remove(ques.id)
                    if (!feat.isNullOrEmpty()){
                        ansMapTemp.remove(feat + ques.id)
                    }
                }
            }

        }

    }

    /**
     * The spinner shows the option values in their stored order. The saved answer, or the cached
     * one for this feature, chooses the starting item.
     */
    private fun settingsEleDrop(spinner: Spinner, ques: QuesCacheEntity, opt: List<OptCacheEntity>){
        val optTemp : MutableList<String> = mutableListOf()
        for (optCache in opt){
            optTemp.add(optCache.value)
        }
        when {
            form.form.fType == "amrut_buildings" -> {
                if (ques.title?.lowercase(Locale.ROOT) == "class"){
                    // The code watcher searches this same list for class names.
                    amrutClassItems = optTemp
                }
            }
        }
        spinner.adapter = ArrayAdapter(
            spinner.context,
            R.layout.support_simple_spinner_dropdown_item,
            optTemp
        )
        // restores the saved answer, falling back to the feature's cached answer
        val spinnerAns = ansMap[ques.id]
        if (spinnerAns!=null){
            // indexOf gives -1 when the saved value is not among the options.
            spinner.setSelection(optTemp.indexOf(spinnerAns))
        }else if (!feat.isNullOrEmpty()){
            // The cached feature answer is copied into ansMap so that the restored choice also
            // counts as the page's answer.
            val tempSpinnerAns = ansMapTemp[feat + ques.id]
            if (tempSpinnerAns!=null){
                ansMap[ques.id] = tempSpinnerAns
                spinner.setSelection(optTemp.indexOf(tempSpinnerAns))
            }
        }
        // A Spinner also reports its first selection once laid out, so the item shown is normally
        // stored even if the user never touches it.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                // The stored answer is the item's text, not its position.
                val answer = parent?.getItemAtPosition(pos).toString()
                ansMap[ques.id] = answer
                if (!feat.isNullOrEmpty()){
                    ansMapTemp[feat + ques.id] = answer
                }
                // the AMRUT class decides the sub class suggestions
                if (form.form.fType == "amrut_buildings"){
                    when{
                        ques.title?.lowercase(Locale.ROOT) == "class" && ::amrutSubClass.isInitialized -> {
                            // The prefixes are tried in order, so "Public Utilities", lower-cased,
                            // matches "public util" before the broader "public" test. Any class no
                            // prefix matches gets the residential list.
                            val subClassList = when{
                                answer.lowercase(Locale.ROOT).startsWith("resi") -> ABF.RES_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("comm") -> ABF.COMM_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("ind") -> ABF.IND_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("mix") -> ABF.MIX_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("edu") -> ABF.EDU_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("health") -> ABF.HEL_SER_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("central") || answer.lowercase(Locale.ROOT).startsWith("state") -> {
                                    ABF.GOVT_PROP_SUB_CLASS
                                }
                                answer.lowercase(Locale.ROOT).startsWith("rail") -> ABF.RAIL_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("public util") -> ABF.PUB_UTIL_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("public") -> ABF.PSP_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("rel") -> ABF.REL_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("rec") -> ABF.REC_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("solid") -> ABF.SWM_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("commun") -> ABF.COMMUN_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("heri") -> ABF.HER_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("slum") -> ABF.SLUM_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("vacant") -> ABF.VAC_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("trans") -> ABF.TRAN_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("rural") -> ABF.RUR_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("green") -> ABF.GREEN_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("agri") -> ABF.AGRI_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("wet") -> ABF.WET_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("waste") -> ABF.WASTE_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("specific") -> ABF.SLU_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("eco") -> ABF.ESA_SUB_CLASS
                                answer.lowercase(Locale.ROOT).startsWith("other") -> ABF.OTH_SUB_CLASS
                                else -> ABF.RES_SUB_CLASS
                            }
                            // Only the suggestions change; text already typed in the sub class
                            // field stays.
                            amrutSubClass.setAdapter(
                                ArrayAdapter(amrutSubClass.context,
                                    android.R.layout.simple_list_item_1, subClassList)
                            )
                        }
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

    }

    /**
     * tv is never added to a layout. It only carries the image link between the click listener and
     * the watcher, which turns any text written into it into the answer.
     */
    private fun settingsEleImg(imageView: ImageView, ques: QuesCacheEntity){
        // holds the image link given back by the click listener
        val tv = TextView(imageView.context)
        if (ansMap[ques.id].isNullOrEmpty()){
            // clearing previously loaded image
            Glide.with(LanrenexApplication.applicationContext()).clear(imageView)
            imageView.setImageResource(R.drawable.ic_baseline_camera_alt)
        }else{
            ansMap[ques.id]?.let {
                tv.text = it
                // The saved answer is passed to Glide as the image source, and tv gets the same
                // text before its watcher is attached, so this writes nothing back.
                Glide.with(LanrenexApplication.applicationContext()).load(it).into(imageView)
            }
        }

        imageView.setOnClickListener {
            // The tag tells the shared listener that this click asks for an image; location clicks
            // are tagged "loc".
            it.tag = "img"
            listener.onClick(it, tv)
        }
        tv.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Removing on empty text means a cleared link leaves no answer at all, unlike the text
            // fields, which first store "".
            override fun afterTextChanged(text: Editable?) {
                // for storing the image link
                if (text.isNullOrEmpty()) {
                    ansMap.remove(ques.id)
                    if (!feat.isNullOrEmpty()){
                        ansMapTemp.remove(feat + ques.id)
                    }
                }else{
                    ansMap[ques.id] = "$text"
                    if (!feat.isNullOrEmpty()){
                        ansMapTemp[feat + ques.id] = "$text"
                    }
                }
            }

        })
    }

    /**
     * Maps the type string stored for a question to a QuesType ordinal.
     */
    private fun getElementType(type: String): Int {
        // The match is exact and case-sensitive, so "Ele_Text" or any other unlisted string is
        // treated as plain text.
        return when(type){
            "ele_auto" ->  QuesType.ELE_AUTO.ordinal
            "ele_text" -> QuesType.ELE_TEXT.ordinal
            "ele_para" -> QuesType.ELE_PARA.ordinal
            "ele_number" -> QuesType.ELE_NUMBER.ordinal
            "ele_decimal" -> QuesType.ELE_DECIMAL.ordinal
            "ele_email" -> QuesType.ELE_EMAIL.ordinal
            "ele_phone" -> QuesType.ELE_PHONE.ordinal

            "ele_rating" -> QuesType.ELE_RATING.ordinal
            "ele_counter" -> QuesType.ELE_COUNTER.ordinal
            "ele_len" -> QuesType.ELE_LEN.ordinal
            "ele_peri" -> QuesType.ELE_PERI.ordinal
            "ele_area" -> QuesType.ELE_AREA.ordinal

            "ele_multiple_choice" -> QuesType.ELE_MULTIPLE.ordinal
            "ele_single_choice" -> QuesType.ELE_SINGLE.ordinal
            "ele_dropdown" -> QuesType.ELE_DROP.ordinal

            "ele_date" -> QuesType.ELE_DATE.ordinal
            "ele_time" -> QuesType.ELE_TIME.ordinal
            "ele_location" -> QuesType.ELE_LOC.ordinal

            "ele_image" -> QuesType.ELE_IMG.ordinal
            "ele_video" -> QuesType.ELE_VID.ordinal
            "ele_file" -> QuesType.ELE_FILE.ordinal
            else -> QuesType.ELE_TEXT.ordinal
        }
    }

}
