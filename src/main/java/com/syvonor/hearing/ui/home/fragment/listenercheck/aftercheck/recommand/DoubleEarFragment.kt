/*
 * Lists recommended items for one ear mode in a RecyclerView, using a ViewModel shared with the
 * host activity. The "type" argument picks which LiveData is observed and is passed back with
 * every delete or selection, so the ViewModel changes the matching list. Each emission goes to the
 * adapter and shows or hides the empty-state group.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.aftercheck.recommand

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.syvonor.hearing.adapter.DoubleEarAdapter
import com.syvonor.hearing.base.BaseFragment
import com.syvonor.hearing.viewmodel.ProductsRecommandViewModel
import uni.UNIBC9BF5E.databinding.FragmentDoubleEarBinding
import kotlin.properties.Delegates

class DoubleEarFragment : BaseFragment() {
    private lateinit var binding: FragmentDoubleEarBinding
    /**
     * Delegates.notNull throws if this is read before onViewCreated sets it, and both the adapter
     * callbacks and addObserve read it.
     */
    private var type by Delegates.notNull<Int>()
    private lateinit var mAdapter: DoubleEarAdapter
    private var recommendId: Int? = null

    // 与宿主Activity共享的ViewModel
    private val sharedViewModel: ProductsRecommandViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDoubleEarBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws when there are no arguments at all; if the bundle lacks "type", getInt
        // yields 0.
        type = arguments?.getInt("type")!!  // 0 = 默认不区分左右耳  1=左耳 2=右耳
        Log.d(TAG,"type=${type}")
        // getInt returns 0, not null, for a missing key whenever the bundle exists.
        recommendId = arguments?.getInt("recommendId")
        // Each callback passes type with the item and position, so the ViewModel edits the list
        // for this ear.
        binding.recyclerView.adapter =
            DoubleEarAdapter(requireContext(), onDelete = { getSelectData, position ->
                sharedViewModel.removeData(type, getSelectData, position)
            }, onSelectCallBack = { firstItem, selectedItem, position, isChecked ->
                sharedViewModel.selectDataAndSync(type, firstItem, selectedItem, position, isChecked)
            }).also { mAdapter = it }

        addObserve()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun addObserve() {
        // Any type other than 0, 1 or 2 registers no observer, so the list is never filled.
        if (type == 0) {
            sharedViewModel.getDoubleEarData().observe(viewLifecycleOwner) {
                // Null or empty shows the empty group; the adapter still receives the value in
                // both branches.
                if (it == null || it.isEmpty()) {
                    binding.groupNothing.visibility = View.VISIBLE
                    mAdapter.updateData(it)
                } else {
                    binding.groupNothing.visibility = View.GONE
                    mAdapter.updateData(it)
                }
            }
        } else if (type == 1) {
            sharedViewModel.getLeftDataPairs().observe(viewLifecycleOwner) {
                // Same rule as one expression: a list of size 3 hides the empty group, while null
                // or size 0 shows it.
                binding.groupNothing.visibility = if (it != null && it.size > 0) View.GONE else View.VISIBLE
                mAdapter.updateData(it)
            }
        } else if (type == 2) {
            sharedViewModel.getRightDataPairs().observe(viewLifecycleOwner) {
                binding.groupNothing.visibility = if (it != null && it.size > 0) View.GONE else View.VISIBLE
                mAdapter.updateData(it)
            }
        }
    }

    companion object {
        fun newInstance(type: Int): DoubleEarFragment {
            return DoubleEarFragment().apply {
                arguments = bundleOf(
                    "type" to type // 键值对传递
                )
            }
        }
    }

}
