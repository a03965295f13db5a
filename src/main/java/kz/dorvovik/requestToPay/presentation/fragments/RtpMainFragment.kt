package kz.dorvovik.requestToPay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import kz.dorvovik.requestToPay.presentation.navigation.NavGraph

/**
 * The request-to-pay screens in rtp_nav_graph: hosts the NavGraph composable (main, create,
 * contacts), which leaves through this fragment's own NavController.
 */
class RtpMainFragment : Fragment() {

    /** The composable screens' own NavController: the OTP sheet reaches the main screen's view model through it. */
    internal lateinit var screens: NavHostController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent { NavGraph(rememberNavController().also { screens = it }, findNavController()) }
        }
}
