/*
 * Hosts one survey form as a paged questionnaire, pre-filling answers and saving them on submit.
 * onCreate loads the form's pages sorted by position and fills ansMap from saved answers, question
 * defaults, feature attributes and Constants.ansMapTemp. It then hands ansMap to the pager adapter
 * together with this activity as the click listener. Photo and location questions call onClick,
 * which remembers the answer views in ansView and imgView and launches the camera or map screen.
 * The result callbacks then write into those views. onSubmitClick checks mandatory answers, saves
 * and uploads through the view model, and returns the answer's identifiers to the caller.
 */
package `in`.co.lanrenex.ui.survey.questionnaire

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.LanrenexApplication
import `in`.co.lanrenex.R
import `in`.co.lanrenex.data.db.entities.relations.FormWithPages
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.databinding.ActivityQuestionnaireBinding
import `in`.co.lanrenex.other.Constants
import `in`.co.lanrenex.other.QuesLocImgVidClickListener
import `in`.co.lanrenex.other.Utils
import `in`.co.lanrenex.ui.survey.questionnaire.camera.Camera
import `in`.co.lanrenex.ui.survey.questionnaire.map.MapsActivity
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(AppCompatActivity::class)
class QuestionnaireActivity : Hilt_QuestionnaireActivity(), QuesLocImgVidClickListener {
    /**
     * Set from the "form" extra with a default of -1, so after onCreate it is never null; only
     * positive ids load a form.
     */
    private var form: Int? = null
    private val viewModel by viewModels<QuestionnaireViewModel>()
    internal lateinit var binding: ActivityQuestionnaireBinding
    /**
     * Answer text keyed by question id, filled in onCreate and passed to the adapter as the same
     * map instance. onSubmitClick later validates and saves it.
     */
    private val ansMap = mutableMapOf<Int, String?>()

    /**
     * Survey point from the "coord" extra. It is read either as "lng,lat" with a comma or as
     * "lat::lng" with a double colon.
     */
    internal var coord: String? = null
    private var feat: String? = null
    private var ansId: String? = null
    private var dim: String? = null
    /**
     * The "sur" default is overwritten in onCreate by the "role" extra, which may be null. A null
     * role counts as not "sur", so the approve button is shown.
     */
    internal var role: String? = "sur"

    /**
     * imgView and ansView are set by onClick and read later by the result callbacks, so each
     * result lands in the question that launched it.
     */
    internal var imgView: ImageView? = null
    internal var ansView: TextView? = null
    private var mAdapter: QuestionnaireViewPagerAdapter? = null

    @Inject
    lateinit var prefs: PreferenceProvider

    /**
     * Receives the camera result as a "uri" string extra. It compresses the image, geotags it from
     * coord, then shows the resulting uri in ansView and loads it into imgView.
     */
    private val imgResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                data?.getStringExtra("uri")?.let {
                    runBlocking {
                        var uri = it.toUri()
                        // A null result means compression failed, and the original uri is kept
                        // further down.
                        val file = Utils.compressAndResize(uri)
                        if (file != null) {
                            try {
                                // The two coord formats store their parts in opposite order, so
                                // both end up as [lat, lng]. For example, "77.1,28.6" gives [28.6,
                                // 77.1], and "28.6::77.1" gives the same array. A null or
                                // unrecognised coord gives [0.0, 0.0]. A malformed number throws
                                // and is swallowed by the catch below.
                                val latLong: DoubleArray = when {
                                    coord == null -> doubleArrayOf(0.0, 0.0)
                                    coord!!.contains(",") -> coord!!.split(",").let { coord ->
                                        doubleArrayOf(
                                            coord[1].toDouble(),
                                            coord[0].toDouble()
                                        )
                                    }

                                    coord!!.contains("::") -> coord!!.split("::").let { coord ->
                                        doubleArrayOf(
                                            coord[0].toDouble(),
                                            coord[1].toDouble()
                                        )
                                    }

                                    else -> doubleArrayOf(0.0, 0.0)
                                }
                                Utils.geoTag(
                                    ExifInterface(file),
                                    latLong[0],
                                    latLong[1]
                                )
                            } catch (e: Exception) {
                                // geotagging is best effort
                            }
                        }
                        // The tag keeps the Uri object and the text keeps its string form.
                        uri = file?.toUri() ?: uri
                        ansView?.apply {
                            this.tag = uri
                            this.text = uri.toString()
                        }
                        imgView?.let { imageView ->
                            Glide.with(LanrenexApplication.applicationContext()).load(uri).into(imageView)
                        }
                    }
                }
            }
        }
    /**
     * Writes the picked point into ansView as "lat::lng". That is the same format onClick parses
     * back when the map is reopened.
     */
    private val locResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data: Intent? = it.data
                if (data != null) {
                    ansView?.apply {
                        val lat = data.getDoubleExtra("lat", 0.0)
                        val lng = data.getDoubleExtra("lng", 0.0)
                        // If either coordinate is exactly 0.0, which includes a missing extra, the
                        // existing text is left unchanged.
                        if (lat != 0.0 && lng != 0.0) {
                            val latText = "%.5f".format(Locale.ROOT, lat)
                            val lngText = "%.5f".format(Locale.ROOT, lng)
                            this.text = "$latText::$lngText"
                        }
                    }
                }
            }
        }

    /**
     * The clicked view's tag selects the action. Any tag other than "img" or "loc" only updates
     * ansView.
     */
    override fun onClick(view: View, ans: View) {
        ansView = ans as TextView
        when (view.tag) {
            "img" -> {
                imgView = view as ImageView
                Intent(this, Camera::class.java).apply {
                    imgResultLauncher.launch(this)
                }
            }
            "loc" -> {
                Intent(this, MapsActivity::class.java).apply {
                    val locText = ans.text
                    // The current answer is passed to the map only if it holds a "lat::lng" value
                    // and not the placeholder string R.string.loc.
                    if (locText != null && locText != resources.getString(R.string.loc) && locText.contains(
                            "::"
                        )
                    ) {
                        try {
                            val (lat, lng) = locText.split("::").let { coord ->
                                Pair(
                                    coord[0].toDouble(),
                                    coord[1].toDouble()
                                )
                            }
                            // The coordinates are sent back to the map as strings, not doubles.
                            this.putExtra("lat", lat.toString())
                            this.putExtra("lng", lng.toString())
                        } catch (e: Exception) {
                            // A parse failure is reported, and the map still opens without a
                            // starting point.
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                    locResultLauncher.launch(this)
                }
            }
        }

    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_questionnaire)
        val toolbar = findViewById<Toolbar>(R.id.incToolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        form = intent.getIntExtra("form", -1)
        feat = intent.getStringExtra("feat")
        role = intent.getStringExtra("role")
        ansId = intent.getStringExtra("ans")
        dim = intent.getStringExtra("dim")
        coord = intent.getStringExtra("coord")

        // The whole load runs inside runBlocking, so the pager is built before onCreate returns.
        if (form != null && form!! > 0) {
            runBlocking {
                val formWithPages = viewModel.getForm(form!!)
                // Sorting by page position keeps pager indices in step with pages.pages, which
                // onPageSelected relies on for the title.
                val pages = FormWithPages(
                    formWithPages.form,
                    formWithPages.pages.sortedBy { it.page.pos })
                if (ansId != null) {
                    val ans = viewModel.getAnsValues(ansId!!)
                    // Saved answers are loaded first, and only entries with both a question id and
                    // a value are kept.
                    ans.forEach { ansVal ->
                        if (ansVal.value != null) {
                            if (ansVal.ques != null)
                                ansMap[ansVal.ques] = ansVal.value
                        }
                    }
                }
                val featAttr = mutableMapOf<String, String?>()
                if (feat != null) {
                    val featAttrTemp = viewModel.getFeat(feat!!).attr
                    for (attr in featAttrTemp) {
                        featAttr[attr.key] = attr.value
                    }
                }
                // Fallbacks apply only to questions that have no saved answer. A "manual" default
                // is used as literal text. A "shp" default names a feature attribute key, and that
                // attribute's value is used.
                pages.pages.forEach { page ->
                    page.ques.forEach { ques ->
                        if (!ansMap.containsKey(ques.ques.id)) {
                            if (ques.ques.defaultVal != null) {
                                if (ques.ques.defaultType == "manual") {
                                    ansMap[ques.ques.id] = ques.ques.defaultVal
                                } else if (ques.ques.defaultType == "shp"
                                    && featAttr.containsKey(ques.ques.defaultVal)
                                ) {
                                    ansMap[ques.ques.id] =
                                        featAttr[ques.ques.defaultVal].toString()
                                }
                            }
                            // A pending value in Constants.ansMapTemp overrides the default. Its
                            // key is the feature id concatenated with the question id, so feature
                            // "F1" and question 7 give "F17". A null pending value leaves the
                            // default in place.
                            if (!feat.isNullOrEmpty() && Constants.ansMapTemp.containsKey(feat + ques.ques.id)) {
                                ansMap[ques.ques.id] =
                                    Constants.ansMapTemp[feat + ques.ques.id] ?: return@forEach
                            }
                        }
                    }
                }
                // An empty feature id is passed as null, just like a missing one.
                mAdapter = if (!feat.isNullOrEmpty())
                    QuestionnaireViewPagerAdapter(
                        prefs,
                        pages,
                        ansMap,
                        feat,
                        dim,
                        this@QuestionnaireActivity
                    )
                else
                    QuestionnaireViewPagerAdapter(
                        prefs,
                        pages,
                        ansMap,
                        null,
                        dim,
                        this@QuestionnaireActivity
                    )
                binding.incPager.pager.adapter = mAdapter
                binding.incPager.pager.visibility = View.VISIBLE
                // Tab labels are 1-based, so position 0 shows "Page 1".
                TabLayoutMediator(binding.incPager.tabs, binding.incPager.pager) { tab, position ->
                    tab.text = "Page ${position + 1}"

                }.attach()
                binding.incPager.pager.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            // Submit appears only on the last page. Approve-and-submit appears
                            // there as well unless role is "sur".
                            if (binding.incPager.pager.adapter != null && binding.incPager.pager.adapter!!.itemCount == position + 1) {
                                binding.btnSubmit.visibility = View.VISIBLE
                                if (role == "sur") {
                                    binding.btnApproveSubmit.visibility = View.GONE
                                } else {
                                    binding.btnApproveSubmit.visibility = View.VISIBLE
                                }
                            } else {
                                binding.btnSubmit.visibility = View.GONE
                                binding.btnApproveSubmit.visibility = View.GONE
                            }
                            supportActionBar?.title = pages.pages[position].page.name
                            super.onPageSelected(position)
                        }
                    })

                binding.btnSubmit.setOnClickListener {
                    onSubmitClick(pages, role, false)
                }

                binding.btnApproveSubmit.setOnClickListener {
                    onSubmitClick(pages, role, true)
                }
            }
        }
    }

    /**
     * Validates ansMap against the mandatory flags, with some questions excused, and then saves.
     * The result is sent back only after validation passes.
     */
    private fun onSubmitClick(pages: FormWithPages, role: String?, approve: Boolean) {
        val ignoreValidationIds = mutableListOf<Int>()
        val proj = pages.form.proj
        // Excusing applies only to project 10 when question 482 has an answer. The when picks the
        // first branch that matches, so the 482 rule beats the 447 rule.
        if (proj == 10 && ansMap[482] != null) {
            when {
                // If answer 482, lowercased, contains "locked" or "operation", or equals "vp",
                // every question outside pages 56 and 57 is excused.
                ansMap.containsKey(482) && (ansMap[482]!!.lowercase().contains("locked") || ansMap[482]!!.lowercase()
                    .contains("operation") || ansMap[482]!!.lowercase() == "vp") -> {
                    pages.pages.forEach { page ->
                        if (page.page.id != 56 && page.page.id != 57)
                            page.ques.forEach { quesObj ->
                                ignoreValidationIds.add(quesObj.ques.id)
                            }
                    }
                }
                // If answer 447 is "no", ignoring case, only the questions on page 54 are excused.
                ansMap[447]?.lowercase() == "no" -> {
                    pages.pages.forEach { page ->
                        if (page.page.id == 54) page.ques.forEach { quesObj ->
                            ignoreValidationIds.add(quesObj.ques.id)
                        }
                    }
                }
            }
        }
        var canSubmit = true
        // return@forEach only skips the current question, so the canSubmit check above turns all
        // later iterations into no-ops.
        pages.pages.forEach { page ->
            page.ques.forEach { quesObj ->
                // stop at the first unanswered mandatory question
                if (!canSubmit) return@forEach
                if (!ignoreValidationIds.contains(quesObj.ques.id) && quesObj.ques.mand) {
                    // A missing, null or empty answer fails. Whitespace-only text counts as
                    // answered.
                    if (!ansMap.containsKey(quesObj.ques.id) || ansMap[quesObj.ques.id].isNullOrEmpty()) {
                        println(quesObj.ques.ques)
                        canSubmit = false
                        return@forEach
                    }
                }
            }
        }

        if (canSubmit) {
            lifecycleScope.launch {
                // Pending answers for all features are cleared before the save.
                Constants.ansMapTemp.clear()
                val sag = intent.getStringExtra("sag")
                val shp = intent.getIntExtra("shp", -1)
                val lblField = intent.getStringExtra("lblField")
                // An existing answer id is reused. Otherwise a new uid is made, and isNew records
                // which case applies.
                val ansUid = ansId ?: Utils.uidGenerator()
                val isNew = ansId.isNullOrEmpty()
                val projId = viewModel.pid
                val saved = viewModel.save(
                    ansMap,
                    isNew,
                    ansUid,
                    projId,
                    feat,
                    pages.form.id,
                    coord,
                    role,
                    approve
                )
                // Upload happens only after a successful save. A missing "shp" extra (-1) or any
                // non-positive value is sent as null. The result below is returned either way.
                if (saved) {
                    val shpId = if (shp > 0) shp else null
                    viewModel.uploadAns(listOf(ansUid), pages, shpId)
                }

                // lblField is expected to hold a question id. If it is numeric and answered, that
                // answer goes back as "label"; otherwise no label is added.
                val myIntent = Intent().apply {
                    if (lblField != null) {
                        val quesId = try {
                            lblField.toInt()
                        } catch (e: Exception) {
                            null
                        }
                        if (quesId != null && ansMap.containsKey(quesId))
                            this.putExtra("label", ansMap[quesId])
                    }
                    this.putExtra("form", pages.form.id)
                    this.putExtra("sag", sag)
                    this.putExtra("shp", shp)
                    this.putExtra("feat", feat)
                    this.putExtra("ans", ansUid)
                    this.putExtra("coord", coord)
                    this.putExtra("isNew", isNew)
                }
                setResult(Activity.RESULT_OK, myIntent)
                finish()
            }
        } else {
            Utils.toast("Mandatory questions marked with '*' must not be empty.", true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like back, leaving without saving and without setting
            // a result here.
            android.R.id.home -> {
                // Handle home button click
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
