/*
 * Shows a personal-data screen made of a toolbar, a two-tab row and a horizontal pager, all built
 * in Compose inside the fragment's view. The tab row and the pager share one pager state, so
 * tapping a tab animates the pager and swiping the pager moves the tab indicator. Each page's
 * content is picked by initItem from the matching tab entry. Navigation events from the shared
 * NavigationViewModel are observed once the view exists and turned into deep-link navigation.
 */
package kz.dorvovik.identification.presentation.profile.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import kz.dorvovik.address.presentation.compose.screen.profile.AdditionalPersonalDataScreen
import kz.dorvovik.address.presentation.viewmodels.NavigationViewModel
import kz.dorvovik.baseCommon.commoncompose.ComposeNavigate
import kz.dorvovik.baseCommon.commoncompose.composable.Toolbar
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.identification.R
import kz.dorvovik.identification.presentation.profile.fragments.screens.PrimaryPersonalDataScreen
import kz.dorvovik.presentation.platform.BaseViewModel

class PersonalDataFragment : BaseComposeNavigationFragment(null) {

    /**
     * Lazy holder resolved on first use of value; initItem, the observer in onViewCreated and the
     * viewModel override all read the same NavigationViewModel instance from it.
     */
    private val viewModelLazy = viewModel<NavigationViewModel>()

    /**
     * The order here sets both the tab index and the pager page index, so tabs[0] is the main-data
     * page and tabs[1] the additional-data page.
     */
    private val tabs: List<PersonaDataEnum> by lazy {
        listOf(
            PersonaDataEnum.MainData,
            PersonaDataEnum.AdditionalData,
        )
    }

    @OptIn(ExperimentalPagerApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container given here is an empty ComposeView. The visible toolbar is the Toolbar
        // drawn inside the content below.
        setToolbarContainer(ComposeView(requireContext()))
        // This ComposeView, not the toolbar container, is what the fragment returns as its view.
        return ComposeView(requireContext()).apply {
            setContent {
                // The coroutine scope is needed because animateScrollToPage suspends and tab
                // clicks run outside a coroutine.
                val scope = rememberCoroutineScope()
                // This single state drives the selected tab, the indicator offset and the visible
                // page.
                val state = rememberPagerState()
                Surface(Modifier.fillMaxSize()) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Back goes through the navigation controller when one exists, and falls
                        // back to the parent fragment manager's back stack otherwise.
                        Toolbar(
                            titleText = stringResource(id = R.string.title_fragment_personal_data),
                            navigationAction = {
                                val navController = this@PersonalDataFragment.navController
                                if (navController != null) {
                                    navController.popBackStack()
                                } else {
                                    parentFragmentManager.popBackStack()
                                }
                            },
                        )
                        // selectedTabIndex follows state.currentPage, and pagerTabIndicatorOffset
                        // moves the indicator along with the pager's scroll position as the user
                        // swipes.
                        TabRow(
                            selectedTabIndex = state.currentPage,
                            backgroundColor = colorResource(id = R.color.simply_dark_500),
                            indicator = { tabPositions: List<TabPosition> ->
                                TabRowDefaults.Indicator(
                                    modifier = Modifier.pagerTabIndicatorOffset(
                                        state,
                                        tabPositions
                                    ), color = colorResource(id = R.color.primary_blue_application)
                                )
                            }
                        ) {
                            // For example, tapping the second tab (index 1) launches
                            // animateScrollToPage(1), and that tab becomes selected once
                            // currentPage reaches 1. Titles are uppercased with Locale.ROOT so the
                            // result does not change with the device language.
                            tabs.forEachIndexed { index, persona ->
                                Tab(selected = state.currentPage == index,
                                    onClick = {
                                        scope.launch {
                                            state.animateScrollToPage(index)
                                        }
                                    },
                                    text = {
                                        Text(
                                            text = stringResource(id = persona.id)
                                                .uppercase(Locale.ROOT),
                                            style = SimplyTheme.currentTypography.tabTitle,
                                            color = SimplyTheme.currentColors.tabTitle,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                        )
                                    }
                                )
                            }
                        }
                        // count is tabs.size, here 2, so page indexes stay within 0..1 and
                        // tabs[index] below cannot go out of range.
                        HorizontalPager(
                            count = tabs.size,
                            state = state,
                        ) { index ->
                            Column(
                                Modifier
                                    .fillMaxSize()
                                    .background(SimplyTheme.currentColors.background)
                                    .padding(16.dp),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                initItem(persona = tabs[index])
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun initItem(persona: PersonaDataEnum) {
        when (persona) {
            // The button first sends the analytics event and then navigates to the scan-document
            // deep link. If navController is null, the navigation is skipped, but the event is
            // still sent.
            PersonaDataEnum.MainData -> PrimaryPersonalDataScreen(onButtonClicked = {
                sendAnalyticsEvent(R.string.screen_personal_data_close_front_photo_event)
                navController?.navigate(Uri.parse(getString(R.string.deepLink_Scan_Doc)))
            })

            PersonaDataEnum.AdditionalData -> {
                // The loading flag is set to true during composition, before
                // AdditionalPersonalDataScreen is drawn, and this runs again each time this branch
                // recomposes.
                viewModelLazy.value.loadingFlag.value = true
                AdditionalPersonalDataScreen()
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to the view, so events stop when
        // the view is destroyed and resume for the new view if it is recreated.
        viewModelLazy.value.navigation.observe(viewLifecycleOwner) { navigate ->
            when (navigate) {
                is ComposeNavigate.NavigateToFragment -> {
                    // The deep link is turned into a URI with an empty second argument, and the
                    // navigation is skipped if navController is null. Every other event type is
                    // ignored.
                    val uri = NavigationViewModel.buildNavigationUri(navigate.deeplink, "")
                    navController?.navigate(uri)
                }
                else -> {}
            }
        }
    }

    /**
     * Gives the base fragment the same NavigationViewModel instance that this class observes.
     */
    override val viewModel: BaseViewModel
        get() = viewModelLazy.value
}
