/*
 * Shows a catalog category's subcategories in a two-column grid, with a live search filter.
 * onCreate builds the row adapter and starts loading in the view model for the category from the
 * arguments. It passes along any subcategories the shared main view model has preloaded. Each
 * keystroke in the search field re-runs the filter, and so does each resume. The view model's
 * items stream fills the list and toggles the empty-state panel. Its setLimitSpanSingle stream
 * decides how many leading rows stretch across both columns.
 */
package com.melrovio.ru.features.catalog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.base.adapters.adapterBaseEmptyDelegate
import com.melrovio.ru.base.adapters.adapterBaseTextArrow1Delegate
import com.melrovio.ru.base.adapters.adapterItemBaseProgressFillDelegate
import com.melrovio.ru.databinding.FragmentSubCategoriesBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.catalog.adapter.adapterSubcategoryBottomDelegate
import com.melrovio.ru.features.catalog.adapter.adapterSubcategoryCharDelegate
import com.melrovio.ru.features.catalog.adapter.adapterSubcategoryDividerDelegate
import com.melrovio.ru.features.catalog.adapter.adapterSubcategoryMiddleDelegate
import com.melrovio.ru.features.catalog.adapter.adapterSubcategorySoloDelegate
import com.melrovio.ru.features.catalog.adapter.adapterSubcategoryTopDelegate
import com.melrovio.ru.features.consultants.adapter.adapterItemConsultantGridRegular1Delegate
import com.melrovio.ru.features.consultants.adapter.adapterItemConsultantGridRegular2Delegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubCategoriesFragment : BaseFragment<SubCategoriesViewModel>(
    R.layout.fragment_sub_categories,
    ScopeInfo.Catalog,
) {

    private val vb by viewBinding(FragmentSubCategoriesBinding::bind)
    override val vm by viewModel<SubCategoriesViewModel>()

    private lateinit var adapter: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created here rather than in onViewCreated, so it outlives view recreation
        // and is reattached to each new RecyclerView. The delegates listed are the row kinds it
        // can render.
        adapter = BaseRowHolderAdapter(
            adapterBaseTextArrow1Delegate(),
            adapterBaseDividerDelegate(),
            adapterBaseEmptyDelegate(),
            adapterItemConsultantGridRegular1Delegate(),
            adapterItemConsultantGridRegular2Delegate(),
            adapterItemBaseProgressFillDelegate(),
            adapterSubcategoryCharDelegate(),
            adapterSubcategoryTopDelegate(),
            adapterSubcategoryMiddleDelegate(),
            adapterSubcategoryBottomDelegate(),
            adapterSubcategorySoloDelegate(),
            adapterSubcategoryDividerDelegate(),
        )

        // The category must be in the arguments under the key from that string resource, or the !!
        // throws. Loading starts here, once per onCreate, not once per view.
        val category = arguments?.getParcelable<CategoryModel>(getString(R.string.sub_category_category_data))!!
        vm.loadInitialData(
            category.id,
            getSharedMainViewModel()?.getPreloadedSubcategoryByCategory(category.id)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A row has two spans. The lookup set in initCustomObservers decides whether an item takes
        // one span or both.
        val manager = GridLayoutManager(requireContext(), 2)
        vb.rvList.layoutManager = manager
        vb.rvList.adapter = adapter



        // The binding follows the view lifecycle, so its LiveData expressions stop updating after
        // the view is destroyed.
        vb.lifecycleOwner = viewLifecycleOwner

        vb.textInputLayoutSearch.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change sends the full current text, not just the delta.
                vm.filterSubcategory(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun onResume() {
        super.onResume()

        // The window does not resize for the keyboard while this screen is visible. onPause
        // restores resize mode before the next screen shows.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // Filters again with the text still in the field, so the list shown on return matches the
        // search box.
        vb.textInputLayoutSearch.editText?.text?.let{
            vm.filterSubcategory(it.toString())
        }


    }

    override fun onPause() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onPause()
    }

    override fun initCustomObservers() {
        with(vm) {
            items.observe(viewLifecycleOwner) {

                // An empty result shows the nothing-found panel. The adapter is still updated
                // below, so old rows do not stay on screen.
                if (it.isEmpty()) {
                    vb.includeLayout.root.visibility = View.VISIBLE
                    vb.includeLayout.setBody("По вашему запросу не найдено ни одной темы обращения")
                    vb.includeLayout.setTitle("Ничего не найдено")
                } else {
                    vb.includeLayout.root.visibility = View.GONE
                }

                adapter.update(it)
            }

            setLimitSpanSingle.observe(viewLifecycleOwner) {
                // A new lookup replaces the old one each time a limit arrives.
                val tempManager = vb.rvList.layoutManager as GridLayoutManager

                // Items before the limit take the full row width
                tempManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With a limit of 3, positions 0 to 2 take both spans, one item per row.
                        // Position 3 onward take one span each and pair up into two columns.
                        return if (it > position) 2 else 1
                    }
                }
            }

        }

    }
}
