package tw.selnevio.tgcar.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import tw.selnevio.tgcar.R

class ImportanceWebViewAppInterface(private val context: Context, private val navController: NavController) {

    @JavascriptInterface
    fun clickLink(url: String) {
        // The user must confirm before the app is left. If no app opens the URL, a toast is shown
        // instead. The page calls this on the web view's bridge thread, so the dialog is shown on
        // the UI thread, as in clickNews.
        val activity = context as? MainActivity
        activity?.runOnUiThread {
            AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("這個動作將會跳出目前APP,請問是否繼續")
                .setPositiveButton("確定") { _, _ ->
                    try {
                        // 創建 Intent
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                        // 啟動 Intent
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // 處理異常，例如因為找不到應用程式來打開 URL
                        Toast.makeText(context, "目前連結無法跳轉！", Toast.LENGTH_SHORT).show()
                    }
                }
                .setNegativeButton("取消", null)
                .show()
        }
    }

    @JavascriptInterface
    fun clickNews(id: String) {
        // Navigation must run on the UI thread. Nothing happens if context is not MainActivity.
        val activity = context as? MainActivity
        activity?.runOnUiThread {
            val bundle = Bundle()
            bundle.putString("newsId", id)
            // The news screen gets the id under "newsId" and an empty "mess".
            bundle.putString("mess", "")
            // 关闭 WebView 视图
            activity.closeImportantView()
            // 使用 NavController 进行导航
            navController.navigate(R.id.newsFragment, bundle)
        }
    }

    @JavascriptInterface
    fun callHomePage(ok: String) {
        val activity = context as? MainActivity
        activity?.runOnUiThread {
            // Pops back to the home screen without removing it, and reuses it instead of stacking
            // another copy.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.homeFragment, inclusive = false) // 弹出返回堆叠到首页
                .setLaunchSingleTop(true) // 避免重复创建 HomeFragment
                .build()

            // 使用 NavController 导航到首页
            navController.navigate(R.id.homeFragment, null, navOptions)
        }
    }
}
