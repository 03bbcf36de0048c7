package travel.nornerio.app

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import travel.nornerio.app.activities.ticket.TicketActivity

/** The wallet's states, each kind of ticket on the ticket screen with its validation, and the ticket reminders. */
@RunWith(RobolectricTestRunner::class)
class TicketScreensTest : AppProcess() {

    /** One of [variant] of [product] bought for a new verified account [email], activated at the stand-in, and the rider signed in; its ticket id. */
    private fun activeTicket(email: String, product: String, variant: String = "$product-ADULT"): String {
        createAccount(email)
        buy(email, product, variant)
        val token = org.json.JSONObject(call("/connect/token", "grant_type=password&client_id=nornerio&username=$email&password=Tram-lines-42", type = "application/x-www-form-urlencoded")).getString("access_token")
        val http = java.net.URL("http://127.0.0.1:8080/tickets").openConnection() as java.net.HttpURLConnection
        http.setRequestProperty("Authorization", "Bearer $token")
        val ticket = org.json.JSONObject(http.inputStream.use { it.readBytes().decodeToString() }).getJSONArray("items").getJSONObject(0).getString("ticketId")
        call("/tickets/$ticket/activate", "{}", token)
        frames()
        signIn(email)
        return ticket
    }

    /** The ticket screen on [ticket], as the wallet's "View ticket" opens it, past its location onboarding (the rider allows location). */
    private fun ticketScreen(ticket: String): android.app.Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = launch(TicketActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TicketActivity::class.java).putExtra("SELECTED_TICKET_ID", ticket)).setup().get()
        idleUntil(10) { "Proceed" in shown(screen.window.decorView) }
        generateSequence<android.view.View>(shownTexts(screen.window.decorView).first { it.text.toString() == "Proceed" }) { it.parent as? android.view.View }
            .first { it.isClickable }.performClick()
        return screen
    }

    @Test
    fun anUnverifiedRidersWalletAsksToConfirmTheEmail() {
        // An account whose verification mail's link was not followed.
        call("/accounts", """{"email":"unverified@example.org","firstName":"Ada","lastName":"Rider","password":"Tram-lines-42","emailMarketingOptIn":false}""")
        frames()
        val main = launch(travel.nornerio.app.activities.main.MainActivity::class.java).setup().get()
        signIn("unverified@example.org")
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.tickets
        val message = main.getString(R.string.wallet_verify_email_message)
        idleUntil(30) { message in shown(main.window.decorView) }
        assertEquals(listOf(message, main.getString(R.string.title_verify_email)), shown(main.window.decorView).filter { it == message || it == main.getString(R.string.title_verify_email) })
    }

    @Test
    fun aBarcodeTicketShowsItsBarcodeAndInfoRows() {
        val screen = ticketScreen(activeTicket("barcode@example.org", "NBUS-DAY"))
        idleUntil(10) { "Valid until" in shown(screen.window.decorView) }
        // The stand-in's barcode picture (a QR code of the ticket's code), decoded from the ticket's payload.
        val barcode = (screen.findViewById<android.widget.ImageView>(R.id.imageBarcode)!!.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertEquals(240, barcode.width)
        assertEquals(listOf("Day ticket", "Valid from", "Valid until"), shown(screen.window.decorView).filter { it in setOf("Day ticket", "Valid from", "Valid until") })
    }

    @Test
    fun leavingTheTicketScreenGivesBackTheRidersBrightness() {
        val screen = ticketScreen(activeTicket("brightness@example.org", "NBUS-DAY"))
        idleUntil(10) { "Valid until" in shown(screen.window.decorView) }
        // Full brightness while the barcode shows; the screen left, the rider's own setting (the system's) again.
        val showing = screen.window.attributes.screenBrightness
        launched.last().pause()
        assertEquals(1f to android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, showing to screen.window.attributes.screenBrightness)
    }

    /** The text of the QR code that [screen]'s validation view shows (ZXing's reader), once it shows one. */
    private fun qrText(screen: android.app.Activity): String? {
        val bitmap = (screen.findViewById<android.widget.ImageView>(R.id.imageBarcode)?.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // A picture that is no QR code yet (the view's placeholder) reads as none. The picture is the code alone, read as such
        // (ZXing's search for finder patterns was seen to miss on some of the app's codes).
        return try {
            com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
                mapOf(com.google.zxing.DecodeHintType.PURE_BARCODE to true)).text
        } catch (notYet: com.google.zxing.ReaderException) { null }
    }

    @Test
    fun aVisualValidationTicketShowsTheDaysGlyph() {
        val screen = ticketScreen(activeTicket("glyph@example.org", "NBUS-FLASH"))
        // The stand-in's glyph of the day (a 96 px picture), which the app asks for with the ticket's code.
        fun glyph() = (screen.findViewById<android.widget.ImageView>(R.id.imageGlyph)?.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
        idleUntil(10) { glyph() != null }
        assertEquals(96, glyph()?.width)
    }

    @Test
    fun aNumberCodeTicketShowsTheDaysNumber() {
        val ticket = activeTicket("number@example.org", "NBUS-CODE")
        val screen = ticketScreen(ticket)
        // The stand-in's four digits of the day for the ticket's code, on the number panel.
        val token = org.json.JSONObject(call("/connect/token", "grant_type=password&client_id=nornerio&username=number@example.org&password=Tram-lines-42", type = "application/x-www-form-urlencoded")).getString("access_token")
        val code = org.json.JSONObject(state.readText()).getJSONObject("tickets").getJSONObject(ticket).getString("validationPayload")
        val number = org.json.JSONObject(call("/validations/visual", """{"code":"$code","date":"${java.time.ZonedDateTime.now()}"}""", token)).getString("code")
        idleUntil(10) { composeNode(screen.window.decorView, number) != null }
        assertEquals(true, composeNode(screen.window.decorView, number) != null)
    }

    @Test
    fun aTicketerTicketShowsItsSignedBarcode() {
        val ticket = activeTicket("ticketer@example.org", "NTRAM-DAY")
        val screen = ticketScreen(ticket)
        // The ticketer's fifteen fields, the ticket's id first, signed with the session the stand-in gives.
        idleUntil(15) { qrText(screen) != null }
        val fields = qrText(screen)!!.split(",")
        assertEquals(listOf(ticket, "15"), listOf(fields[0], fields.size.toString()))
    }

    @Test
    fun aUtBarcodeTicketShowsItsQrCode() {
        val screen = ticketScreen(activeTicket("utqr@example.org", "NCOACH-SINGLE"))
        idleUntil(15) { qrText(screen) != null }
        assertEquals(true, qrText(screen)!!.isNotEmpty())
    }

    @Test
    fun aTicketWithARepurchaseReminderGetsItTheEveningBeforeItRunsOut() {
        // A week ticket (the stand-in's carry the localRepurchaseNotification capability), the rider signed in.
        val email = "reminder@example.org"
        createAccount(email)
        buy(email, "NBUS-WEEK", "NBUS-WEEK-ADULT")
        frames()
        val main = launch(travel.nornerio.app.activities.main.MainActivity::class.java).setup().get()
        signIn(email)
        host.DeviceClockWork.follow(main)
        fun reminders() = androidx.work.WorkManager.getInstance(main).getWorkInfosByTag("ticket_notification").get()
        idleUntil(30) { reminders().isNotEmpty() }
        // Due at 19:30 (repurchase_notification_time_mins' 1170) the day before the week runs out; the device's time passes.
        val due = reminders().single().nextScheduleTimeMillis
        assertEquals(19, java.time.Instant.ofEpochMilli(due).atZone(java.time.ZoneId.systemDefault()).hour)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(due - System.currentTimeMillis() + 60_000))
        val notifications = shadowOf(main.getSystemService(android.app.NotificationManager::class.java))
        idleUntil(30) { notifications.allNotifications.any { it.channelId == "channel_ticket_reminders" } }
        val reminder = notifications.allNotifications.single { it.channelId == "channel_ticket_reminders" }
        assertEquals("Week ticket runs out tomorrow", reminder.extras.getString(android.app.Notification.EXTRA_TITLE))
    }

    @Test
    fun aDriftedClockBlocksTheWalletUntilARetryFindsItRight() {
        // The time server (the stand-in's SNTP) an hour ahead of the device: its clock was wound back.
        server.Backend.driftClock(3600)
        createAccount("drift@example.org")
        val controller = launch(travel.nornerio.app.activities.main.MainActivity::class.java).setup()
        val main = controller.get()
        // The sign-in screen over the main screen, which the check's state finds away; back in front, it shows its block dialog once.
        controller.pause().stop()
        signIn("drift@example.org")
        idleUntil(30) { main.securityViewModel.ticketCheckerState == app.codec.TamperReason.DETECTED }
        controller.start().resume()
        fun blockDialogs() = org.robolectric.shadows.ShadowDialog.getShownDialogs().count { it.isShowing && main.getString(R.string.default_skewed_clock_error) in shown(it.window!!.decorView) }
        idleUntil(10) { blockDialogs() > 0 }
        assertEquals(1, blockDialogs())
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.tickets
        val block = main.findViewById<android.view.View>(R.id.containerWalletTamperBlock)!!
        idleUntil(30) { block.isShown }
        // A retry while the clock is still wrong checks it anew (with the tickets), and the block stays.
        val retry = main.findViewById<android.view.View>(R.id.buttonWalletRetry)!!
        retry.performClick()
        idleUntil(30) { retry.isEnabled }
        assertEquals(true, block.isShown)
        // The device's clock set right (the server's time is its own again): the retry finds it right.
        server.Backend.driftClock(0)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        retry.performClick()
        idleUntil(30) { !block.isShown }
        assertEquals(false, block.isShown)
    }

    @Test
    fun theTicketScreenClosesAfterItsTimeInTheBackground() {
        val screen = ticketScreen(activeTicket("autoclose@example.org", "NBUS-DAY"))
        val controller = launched.last()
        // The app's clock is the trusted time (the stand-in's SNTP), carried on by the device's clock.
        val trusted = org.koin.core.context.GlobalContext.get().get<reservations.ReservationSource>()
        idleUntil(30) { trusted.currentDateTime != null }
        controller.pause().stop()
        // ticket_background_auto_close_mins' 5 minutes pass with the app in the background.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(5).plusSeconds(1))
        controller.start().resume()
        assertEquals(true, screen.isFinishing)
    }
}
