package com.melrovio.ru.utils

import android.content.Intent
import android.util.SparseArray
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.setupWithNavController(
	navGraphIds: List<Int>,
	fragmentManager: FragmentManager,
	containerId: Int,
	intent: Intent,
	indexSelected: Int,
	reselectedListener: () -> Unit
): LiveData<NavController> {
	// Map of tags
	val fragmentTagIdMap = SparseArray<String>()
	// Result. Mutable live data with the selected controlled
	val selectedNavController = MutableLiveData<NavController>()
	
	var firstFragmentGraphId = 0
	
	// First create a NavHostFragment for each NavGraph ID
	navGraphIds.forEachIndexed { index, navGraphId ->
		val fragmentTag = getFragmentTag(index)
		
		// Find or create the Navigation host fragment
		val navHostFragment = obtainNavHostFragment(
			fragmentManager,
			fragmentTag,
			navGraphId,
			containerId
		)
		
		// Obtain its id
		val graphId = navHostFragment.navController.graph.id
		
		if (index == indexSelected) {
			firstFragmentGraphId = graphId
		}
		
		// Save to the map
		fragmentTagIdMap[graphId] = fragmentTag
		
		// Attach or detach nav host fragment depending on whether it's the selected item.
		if (this.selectedItemId == graphId) {
			// Update livedata with the selected graph
			selectedNavController.value = navHostFragment.navController
			// Only the indexSelected host becomes the primary navigation fragment.
			attachNavHostFragment(fragmentManager, navHostFragment, index == indexSelected)
		} else {
			detachNavHostFragment(fragmentManager, navHostFragment)
		}
	}
	
	// Now connect selecting an item with swapping Fragments
	var selectedItemTag = fragmentTagIdMap[this.selectedItemId]
	// The tab at indexSelected acts as the first tab. If indexSelected matches no index,
	// firstFragmentGraphId stays 0 and this tag is null.
	val firstFragmentTag = fragmentTagIdMap[firstFragmentGraphId]
	var isOnFirstFragment = selectedItemTag == firstFragmentTag
	// When a navigation item is reselected
	setOnNavigationItemReselectedListener {
		reselectedListener()
		// The cast fails if the item id is not a graph id in the map.
		val fragment = fragmentManager.findFragmentByTag(
			fragmentTagIdMap[it.itemId]
		) as NavHostFragment
		
		// Re-selecting the current tab pops its back stack to the graph's start destination.
		selectedNavController.value?.popBackStack(
			fragment.navController.graph.startDestinationId,
			false
		)
	}
	setOnNavigationItemSelectedListener {
		// Returning false leaves the current item selected.
		if (fragmentManager.isStateSaved) {
			// No fragment transactions after the state has been saved
			false
		} else {
			val newlySelectedItemTag = fragmentTagIdMap[it.itemId]
			if (selectedItemTag != newlySelectedItemTag) {
				// Pop the back stack to the start destination of the current navController graph
				fragmentManager.popBackStack(
					firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE
				)
				
				val selectedFragment =
					fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
				
				fragmentManager.beginTransaction()
					.setReorderingAllowed(true)
					// Show the newly selected fragment
					.attach(selectedFragment)
					.setPrimaryNavigationFragment(selectedFragment)
					.apply {
						// Detach all other Fragments
						fragmentTagIdMap.forEach { _, fragmentTagIter ->
							if (fragmentTagIter != newlySelectedItemTag) {
								// Every tag in the map had its fragment added by
								// obtainNavHostFragment, so the lookup is expected to succeed.
								detach(fragmentManager.findFragmentByTag(fragmentTagIter)!!)
							}
						}
						// Exclude the first fragment tag because it's always in the back stack.
						if (newlySelectedItemTag != firstFragmentTag) {
							// Each switch away from the first tab leaves one entry named
							// firstFragmentTag. The back-stack listener looks for it to detect a
							// return.
							addToBackStack(firstFragmentTag)
						}
					}
					.commit()
				
				selectedItemTag = newlySelectedItemTag
				isOnFirstFragment = selectedItemTag == firstFragmentTag
				selectedNavController.value = selectedFragment.navController
				true
			} else {
				false
			}
		}
	}
	
	// setup deep links
	setupDeepLinks(this, navGraphIds, fragmentManager, containerId, intent)
	
	// When the first fragment is no longer on the back stack, select its item again.
	fragmentManager.addOnBackStackChangedListener {
		// Back has popped the entry added when leaving the first tab, so that tab is selected
		// again.
		if (!isOnFirstFragment && !isOnBackStack(fragmentManager, firstFragmentTag)) {
			selectedItemId = firstFragmentGraphId
			isOnFirstFragment = true
		}
		
		// Navigate to the graph root if the selected controller has no current destination.
		selectedNavController.value?.let {
			if (it.currentDestination == null) {
				it.navigate(it.graph.id)
			}
		}
	}
	
	return selectedNavController
}

private fun setupDeepLinks(
	bottomNavigationView: BottomNavigationView,
	navGraphIds: List<Int>,
	fragmentManager: FragmentManager,
	containerId: Int,
	intent: Intent
) {
	// Runs after the listeners are set, so changing selectedItemId here swaps fragments through
	// the selection listener.
	navGraphIds.forEachIndexed { index, navGraphId ->
		val fragmentTag = getFragmentTag(index)
		
		// Find or create the Navigation host fragment
		val navHostFragment = obtainNavHostFragment(
			fragmentManager,
			fragmentTag,
			navGraphId,
			containerId
		)
		
		val isHandledDeepLink = navHostFragment.navController.handleDeepLink(intent)
		
		// Handle Intent
		if (isHandledDeepLink && bottomNavigationView.selectedItemId != navHostFragment.navController.graph.id) {
			// Selects the tab whose graph handled the intent, only when it is not already
			// selected.
			bottomNavigationView.selectedItemId = navHostFragment.navController.graph.id
		}
	}
}

private fun detachNavHostFragment(
	fragmentManager: FragmentManager,
	navHostFragment: NavHostFragment
) {
	// commitNow applies the detach before the listeners are installed.
	fragmentManager.beginTransaction()
		.detach(navHostFragment)
		.commitNow()
}

private fun attachNavHostFragment(
	fragmentManager: FragmentManager,
	navHostFragment: NavHostFragment,
	isPrimaryNaHostFragment: Boolean
) {
	fragmentManager.beginTransaction()
		.attach(navHostFragment)
		.apply {
			if (isPrimaryNaHostFragment) {
				setPrimaryNavigationFragment(navHostFragment)
			}
		}
		.commitNow()
}

private fun obtainNavHostFragment(
	fragmentManager: FragmentManager,
	fragmentTag: String,
	navGraphId: Int,
	containerId: Int
): NavHostFragment {
	// If the Nav Host fragment exists, return it
	val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
	existingFragment?.let { return it }
	
	// Otherwise, create it and return it.
	val navHostFragment = NavHostFragment.create(navGraphId)
	// commitNow makes the fragment findable by tag at once, for the next lookups.
	fragmentManager.beginTransaction()
		.add(containerId, navHostFragment, fragmentTag)
		.commitNow()
	return navHostFragment
}

/**
 * Matches by the name given to addToBackStack.
 */
private fun isOnBackStack(backStackManager: FragmentManager, backStackName: String): Boolean {
	val backStackCount = backStackManager.backStackEntryCount
	for (index in 0 until backStackCount) {
		if (backStackManager.getBackStackEntryAt(index).name == backStackName) {
			return true
		}
	}
	return false
}

/**
 * Tags follow list position; index 2 gives "bottomNavigation#2". Reordering navGraphIds changes
 * which restored fragment each tag finds.
 */
private fun getFragmentTag(index: Int) = "bottomNavigation#$index"
