package kz.galritro.veridoc.sdk.dependency

import java.util.HashMap

/**
 * Интерфейс, который определяет поведение видеокамеры при фиксации изображения
 */
interface ICameraCaptureListener {

    /**
     * В этот метод поступает результат покадровой обработки видеопотока
     *
     * @param result информация о типе обрабатываемого документа и статусе процесса
     */
    fun onResultReceived(result: HashMap<String, String>)

    /**
     * Этот метод срабатывает в случае ошибки покадровой обработки видеопотока
     *
     * @param result сообщение об ошибке
     */
    fun onCaptureError(result: HashMap<String, String>)

    /**
     * Этот метод срабатывает в самом конце успешной обработки видеопотока камеры
     *
     * @param result информация о всех обработанных документах, полях в документе и их значениях
     */
    fun onCaptureComplete(result: HashMap<String, String>)
}
