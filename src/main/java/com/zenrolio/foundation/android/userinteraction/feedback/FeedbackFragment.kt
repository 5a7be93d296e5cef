/*
 * Shows one feedback stage, stored through createStore by newInstance. onViewCreated renders a
 * QuestionStage as a list of options, and an InputStage or IssueStage as a styled text field. The
 * host must assign the lateinit listener lambdas before the view is created; otherwise reading
 * onItemClickListener or onStageChangeListener throws UninitializedPropertyAccessException.
 * onStageChangeListener receives false for option lists and true for text stages.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Bundle
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.bindFragment
import viewbinding.FragmentBinder
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.FragmentFeedbackBinding
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.transition.MaterialSharedAxis
import ui.font.FontWeight
import font.createTypeface
import ui.fragment.createStore
import feedback.MessageWatcher
import feedback.OptionAdapter

internal class FeedbackFragment : Fragment(R.layout.fragment_feedback) {
    private val binding by bindFragment(FragmentBinder(FragmentFeedbackBinding::class.java)::bind)
    private var stage: TitledStage by createStore()

    lateinit var onItemClickListener: (Int) -> Unit
    lateinit var onStageChangeListener: (Boolean) -> Unit
    lateinit var onTextChangedListener: (String) -> Unit

    companion object {
        fun newInstance(stage: TitledStage) = FeedbackFragment().apply {
            this.stage = stage
        }
    }

    private fun setTitle(@StringRes titleRes: Int) {
        binding.title.text = getString(titleRes)
        // The new typeface is derived from the title's current one, with SemiBold weight applied.
        binding.title.typeface = createTypeface(requireContext(), binding.title.typeface, FontWeight.SemiBold)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forward navigation slides along X with forward set to true, and back navigation uses
        // false; only R.id.root is animated.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).addTarget(R.id.root)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).addTarget(R.id.root)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).addTarget(R.id.root)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).addTarget(R.id.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy lets the delegated property smart-cast in the branches below.
        val stage = stage
        if (stage is QuestionStage) {
            setTitle(stage.stageTitleRes)
            binding.issues.overScrollMode = View.OVER_SCROLL_NEVER
            // Option clicks go straight to the host's onItemClickListener with the clicked item.
            binding.issues.adapter = OptionAdapter(
                stage.questionTextItemsRes,
                onItemClickListener
            )
            binding.issues.layoutManager = LinearLayoutManager(context)
            binding.issues.isVisible = true
            binding.issues.itemAnimator = null
            onStageChangeListener(false)
        } else if (stage is InputStage || stage is IssueStage) {
            setTitle(stage.stageTitleRes)
            val shape = MaterialShapeDrawable.createWithElevationOverlay(requireContext())
            // Corner radius is 8 dp, converted to pixels with the system display metrics.
            shape.setCornerSize(AbsoluteCornerSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                Resources.getSystem().displayMetrics
            )))
            shape.strokeWidth = requireContext().resources.getDimension(R.dimen.redist_button_stroke_width)
            // checkNotNull fails fast if the color resource cannot be resolved.
            shape.strokeColor = checkNotNull(ContextCompat.getColorStateList(requireContext(), R.color.redist_stroke))
            shape.fillColor = checkNotNull(ContextCompat.getColorStateList(requireContext(), R.color.redist_background_1))
            binding.userFeedback.background = shape
            binding.userFeedback.isVisible = true
            // A MessageWatcher built with this fragment is attached to the text field.
            binding.userFeedback.addTextChangedListener(MessageWatcher(this))
            onStageChangeListener(true)
        }
    }
}
