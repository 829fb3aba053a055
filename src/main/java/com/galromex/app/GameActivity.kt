package com.galromex.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import app.referrer.InstallReferrerHandler

class GameActivity : AppCompatActivity() {
    var firstSub: String = "null"
    var secondSub: String = "null"
    var thirdSub: String = "null"
    var fourthSub: String = "null"
    var subChain="";
    var backPressReady=true;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_main)


        val appPrefs= getSharedPreferences("appPrefs",Context.MODE_PRIVATE);

        if (getIntent().getData() != null) {


            val deepLink = intent.data.toString()
            if (deepLink.contains("sub1_")) {
                firstSub = deepLink.substring(
                    deepLink.indexOf("sub1_") + 5
                ).substringBefore("_")
                if (deepLink.contains("sub2_"))
                    secondSub = deepLink.substring(
                        deepLink.indexOf("sub2_") + 5
                    ).substringBefore("_")
                if (deepLink.contains("sub3_"))
                    thirdSub = deepLink.substring(
                        deepLink.indexOf("sub3_") + 5
                    ).substringBefore("_")
                if (deepLink.contains("sub4_"))
                    fourthSub = deepLink.substring(
                        deepLink.indexOf("sub4_") + 5
                    ).substringBefore("_")
                subChain=firstSub+"."+secondSub+"."+thirdSub+"."+fourthSub;
                appPrefs.edit().putString("subs", subChain).apply();
                Log.d("rere", subChain)
            }
        }
        else{
            subChain=appPrefs.getString("subs","") ?: "";
        }


        findViewById<WebView>(R.id.contents).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.contents).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.contents).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.contents).webViewClient=UrlKeepingWebViewClient();
        CookieManager.getInstance().setAcceptThirdPartyCookies(findViewById<WebView>(R.id.contents), true);
        if(subChain=="") {
            val app = application as Appliccation
            app.referrerCallback=object: Appliccation.ReferrerCallback{
                override fun onReferrerParsed(
                    firstSub: String?,
                    secondSub: String?,
                    thirdSub: String?,
                    fourthSub: String?
                ) {

                    FirebaseInstanceId.getInstance().instanceId!!
                        .addOnCompleteListener(OnCompleteListener<InstanceIdResult?> { task ->
                            if (!task.isSuccessful) {
                                return@OnCompleteListener
                            }

                            // Get new instance Id token
                            val token = (task.result?.token)
                        if(firstSub.isNullOrEmpty())
                        {
                            Log.d("rere", "https://www.fillgame.com/d/h5/viking-way-to-valhal/index.html")
                            findViewById<WebView>(R.id.contents).loadUrl("https://www.fillgame.com/d/h5/viking-way-to-valhal/index.html")
                        }
                        else {
                            Log.d(
                                "rere",
                                "http://offers.example/wap_fast.php?e=gvQv04mbp9xYv2u5mjArhp-2B7-2BPu-2FOjaIQQn6bQ3rEpAwqe6slnbUNCLjx6-2BLiWCChiUh1HzctUPRwQrxm-2FEBbQ-3D-3D&pub_id=${token}&site=${firstSub}.${secondSub}.${thirdSub}.${fourthSub}"
                            )
                            findViewById<WebView>(R.id.contents).loadUrl("http://offers.example/wap_fast.php?e=gvQv04mbp9xYv2u5mjArhp-2B7-2BPu-2FOjaIQQn6bQ3rEpAwqe6slnbUNCLjx6-2BLiWCChiUh1HzctUPRwQrxm-2FEBbQ-3D-3D&pub_id=${token}&site=${firstSub}.${secondSub}.${thirdSub}.${fourthSub}")
                        }
                        }
                        )
                }

            }
            app.referrerClient?.startConnection(InstallReferrerHandler(app))

        }
        else {

            FirebaseInstanceId.getInstance().instanceId!!
                .addOnCompleteListener(OnCompleteListener<InstanceIdResult?> { task ->
                    if (!task.isSuccessful) {
                        return@OnCompleteListener
                    }

                    // Get new instance Id token
                    val token = (task.result?.token)


                    Log.d(
                        "rere link",
                        "http://offers.example/wap_fast.php?e=gvQv04mbp9xYv2u5mjArhp-2B7-2BPu-2FOjaIQQn6bQ3rEpAwqe6slnbUNCLjx6-2BLiWCChiUh1HzctUPRwQrxm-2FEBbQ-3D-3D&pub_id=${token}&site=${subChain}"
                    )
                    findViewById<WebView>(R.id.contents).loadUrl("http://offers.example/wap_fast.php?e=gvQv04mbp9xYv2u5mjArhp-2B7-2BPu-2FOjaIQQn6bQ3rEpAwqe6slnbUNCLjx6-2BLiWCChiUh1HzctUPRwQrxm-2FEBbQ-3D-3D&pub_id=${token}&site=${subChain}")
                }
                )
        }


            findViewById<Button>(R.id.letsplay).setOnClickListener {
                if (isNetworkAvailable(this))
                {
                    findViewById<ImageView>(R.id.image).visibility = View.GONE
                    findViewById<Button>(R.id.letsplay).visibility = View.GONE
                }
                else{
                    val quitAlert = AlertDialog.Builder(
                        ContextThemeWrapper(
                            this,
                            R.style.dialog
                        )
                    )
                    quitAlert.setMessage("Internet connection is not available")
                        .setPositiveButton("Quit") { dialog, which -> finishAffinity() }

                    quitAlert.create().show()
                }
            }

    }

    override fun onDestroy() {
        (application as Appliccation).referrerCallback = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (findViewById<WebView>(R.id.contents).canGoBack())
            findViewById<WebView>(R.id.contents).goBack()
        else if(backPressReady) {
            Toast.makeText(this, "Click again for the exit", Toast.LENGTH_LONG).show()
            backPressReady = false
            object : CountDownTimer(3600, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    backPressReady = true
                }
            }.start()
        }
        else{
            finish()
        }
    }




    companion object {
        fun isNetworkAvailable(context: GameActivity): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              val activeNetwork =  connectivityManager.activeNetwork ?: return false
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                return when {
                    networkCapabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    else -> false
                }
            } else {
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo ?: return false
                @Suppress("DEPRECATION")
                return networkInfo.isConnectedOrConnecting
            }
        }
    }

    class UrlKeepingWebViewClient : android.webkit.WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return false
        }
    }

}
