/*
 * Turns one camera frame into a set of saved image files for the API version 2 flow. The frame is
 * saved first. Then the previous and current cut lists from the verification update are applied to
 * it, and their name-to-path entries are gathered into one map that is returned. When the update
 * flags a best frame, a centered region is also cut and saved, but its path is not added to the
 * returned map.
 */
package kz.galritro.verilive.sdk.domain.verification.usecase

import kotlinx.coroutines.withContext
import kz.galritro.verilive.sdk.data.verification.entities.FrameCut
import kz.galritro.verilive.sdk.domain.base.UseCase
import kz.galritro.verilive.sdk.domain.verification.ProcessFrameParam
import kz.galritro.verilive.sdk.utils.FileProvider
import kz.galritro.verilive.sdk.utils.Utils
import kz.galritro.verilive.sdk.utils.applyFrameCuts

class ProcessFrameApi2UseCase(
    private val fileProvider: FileProvider,
) : UseCase<ProcessFrameParam, Map<String, String>>() {

    private val tag = "<-- Verilive"

    override suspend fun excecute(param: ProcessFrameParam): Map<String, String> =
        withContext(defaultDispatcher) {

            // Both cut lists are merged here with putAll, so if the same key comes back from both
            // calls, the current-cut path wins because it is added second.
            val resultPaths = HashMap<String, String>()

            // save new frame
            Utils.saveNewFrame(param.frame, fileProvider.saveDirectory)

            // apply previous frame cuts
            resultPaths.putAll(applyFrameCuts(param.verificationUpdate.frames.previous, param.frame, fileProvider, isPrevious = true))

            // apply current frame cuts
            resultPaths.putAll(applyFrameCuts(param.verificationUpdate.frames.current, param.frame, fileProvider, isPrevious = false))

            // save the best frame; horizontal bounds scale with the frame height, vertical ones with its width
            if (param.verificationUpdate.bestFrame) {
                val frameCut = FrameCut(
                    fileName = fileProvider.bestFrameFileName,
                    roiWidth = param.verificationUpdate.roiWidth,
                    roiLeft = param.verificationUpdate.centeredRoiLeft * param.frame.size.height,
                    roiRight = param.verificationUpdate.centeredRoiRight * param.frame.size.height,
                    roiTop = param.verificationUpdate.centeredRoiTop * param.frame.size.width,
                    roiBottom = param.verificationUpdate.centeredRoiBottom * param.frame.size.width
                )
                Utils.saveFrameCut(frameCut, isFrameCut = true)
            }

            return@withContext resultPaths
        }

}
