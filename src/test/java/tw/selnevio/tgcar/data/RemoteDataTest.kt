/*
 * Checks the repositories that ServiceLocator builds against the StandIn server: plain replies, a
 * refused check code, a status other than one turned into the view model's message, and
 * single-string data converted to a one-element list. Before each test the server is started, the
 * preferences are cleared and getCheckToken runs, so calls carry the day's code unless a test
 * overwrites CHECK_TOKEN.
 */
package tw.selnevio.tgcar.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.selnevio.tgcar.StandIn
import tw.selnevio.tgcar.base.MessageType
import tw.selnevio.tgcar.base.UiMessage
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.resetPreferences
import tw.selnevio.tgcar.util.getCheckToken
import tw.selnevio.tgcar.waitUntil

@RunWith(RobolectricTestRunner::class)
class RemoteDataTest {
    @Before
    fun standIn() {
        // Reading base starts the server once and sets tgcar.baseUrl before ServiceLocator's
        // repositories are used.
        StandIn.base
        resetPreferences()
        // Runs after resetPreferences has removed CHECK_TOKEN; its returned value is ignored here.
        getCheckToken()
    }

    @Test
    fun aRepositoryCallAsServiceLocatorBuildsItGetsTheStandInsAnswer() = runBlocking {
        val repo = ServiceLocator.mainRepo
        // getUid registers a device, and the first item's uid is stored so that the later calls
        // are made as that user.
        val uid = (repo.getUid() as ResourceState.Success).value.data[0].uid
        SharePreference.storeString("uid", uid)
        assertEquals("https://www.epb.taichung.gov.tw/bulky-waste", (repo.getOtherLink() as ResourceState.Success).value.link3)

        // a check code that no day gives is refused
        SharePreference.storeString("CHECK_TOKEN", "00000")
        // Even a refusal comes back as Success; the refusal is carried in result and errorMessage
        // rather than as an error state.
        val refused = (repo.getOtherLink() as ResourceState.Success).value
        assertFalse(refused.result)
        assertEquals("驗證碼錯誤，請重新開啟程式", refused.errorMessage)
    }

    @Test
    fun aReplyWhoseStatusIsNotOneBecomesTheViewModelsMessage() {
        SharePreference.storeString("uid", "A9999999")
        val viewModel = MainViewModel(ServiceLocator.mainRepo)
        viewModel.getOtherLink()
        // The view model replies on the main looper, so the test idles it until loading turns
        // false instead of blocking.
        waitUntil { viewModel.baseUiState.value.loading == false }
        assertEquals(UiMessage(MessageType.Normal, "查無此使用者，請重新開啟程式"), viewModel.baseUiState.value.msg)
    }

    @Test
    fun aReplyWhoseDataIsOneStringConvertsToThatStringAlone() = runBlocking {
        SharePreference.storeString("uid", (ServiceLocator.mainRepo.getUid() as ResourceState.Success).value.data[0].uid)
        val news = ServiceLocator.newsRepo
        // The districts go in and come back as one comma-joined string, and convertData keeps it
        // whole rather than splitting it at the comma.
        assertEquals(listOf("設定成功"), (news.setNewsArea("中區,西屯區") as ResourceState.Success).value.convertData)
        assertEquals(listOf("中區,西屯區"), (news.getNewsArea() as ResourceState.Success).value.convertData)
        assertEquals(listOf("設定成功"), (news.setNOPUSH("1") as ResourceState.Success).value.convertData)
        assertEquals(listOf("1"), (news.getNOPUSH() as ResourceState.Success).value.convertData)
        assertEquals(listOf("https://www.epb.taichung.gov.tw/schedule/01.pdf"),
            (ServiceLocator.otherRepo.cleanAreaFileChk2("中區") as ResourceState.Success).value.convertData)
        assertEquals(listOf("https://www.epb.taichung.gov.tw/festival/newyear/01.pdf"),
            (ServiceLocator.holidayScheduleRepo.festivalFileChk2("中區") as ResourceState.Success).value.convertData)
    }
}
