/*
 * Shows a step-by-step guide for installing a custom font through a device file manager, filling
 * the steps with the font's name and a base name taken from the clipboard or typed by the user.
 * onCreate reads the font name and path from the launching intent, builds the layout plus an
 * app-info card and wires every button. onResume then refreshes the card for whether the file
 * manager package is installed and recomputes the step texts. Installing uses a file cached in app
 * storage or, if absent, a download shown in a cancellable dialog. fontBaseName is the shared
 * state: the clipboard scan and the rename dialog write it, and the step 4, 5 and 7 texts read it.
 */
package com.valrarel.zfont4.ui.vivo

import ads.AdLoader
import compat.PackageCompat
import databinding.DialogBinding
import databinding.VivoFontBinding
import dialog.MaterialDialogBuilder
import download.DownloadRequest
import font.FontActionModel
import font.FontInstaller
import format.HtmlFormatter
import storage.AppStorage
import transfer.FileTransferTask
import tutorial.TutorialPlayer
import viewmodel.FontListViewModel
import android.content.ClipboardManager
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.Rc
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.valrarel.zfont4.MyApplication
import com.valrarel.zfont4.R
import kotlinx.coroutines.cancel
import java.io.File

class VivoFont2Activity : AppCompatActivity(), MenuProvider {

    private lateinit var binding: VivoFontBinding
    private lateinit var cardBinding: Rc
    private lateinit var name: String
    private lateinit var font: File

    private val viewModel: FontListViewModel by lazy { FontListViewModel() }

    private val tutorialState: FontActionModel by lazy { FontActionModel(this) }

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * "Base" is the starting value and doubles as the sentinel showRenameDialog compares against
     * to decide whether a real name is still missing.
     */
    private var fontBaseName = "Base"

    private val htmlFormatter by lazy { HtmlFormatter.from(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both "name" and "path" extras are required; the non-null assertions throw at startup if
        // the launching intent leaves either out.
        name = intent.getStringExtra("name")!!
        font = File(intent.getStringExtra("path")!!)

        binding = VivoFontBinding.inflate(layoutInflater)
        // Inflated with attachToRoot false so the returned view is the card root itself, which is
        // then added to the container by hand.
        val cardView = layoutInflater.inflate(R.layout.card_app_info, binding.contentContainer, false)
        binding.contentContainer.addView(cardView)
        // Each lookup throws an NullPointerException naming the missing ID, so a layout that lacks
        // any card child fails immediately instead of later.
        val cardButton = ViewBindings.findChildViewById<MaterialButton>(cardView, R.id.card_button)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.card_button))
        // The card root is expected to be a MaterialCardView
        cardView as MaterialCardView
        val cardIcon = ViewBindings.findChildViewById<ImageView>(cardView, R.id.card_icon)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.card_icon))
        val cardLayout = ViewBindings.findChildViewById<LinearLayout>(cardView, R.id.card_layout)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.card_layout))
        val cardTitle = ViewBindings.findChildViewById<MaterialTextView>(cardView, R.id.card_title)
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.card_title))
        cardBinding = Rc(cardButton, cardIcon, cardLayout, cardTitle)
        // The card is added to the container before the root is set as content, so it is part of
        // the first layout pass.
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each applyFormatting call replaces a view's text with the HTML-formatted version of its
        // own current text.
        binding.fmShowHiddenTitle.applyFormatting()
        binding.fmShowHiddenNote.applyFormatting()

        binding.apply {
            showHiddenButton.setOnClickListener {
                fmShowHiddenNote.visibility =
                    if (fmShowHiddenNote.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }

            fileManagerLabel.setOnClickListener {
                // getLaunchIntentForPackage returns null when the package is absent, so the tap
                // then does nothing.
                packageManager.getLaunchIntentForPackage("com.android.filemanager")?.let { startActivity(it) }
            }

            step1Text.applyFormatting()

            step2Text.applyFormatting()

            step3Text.applyFormatting()

            step6Text.applyFormatting()

            // Without a movement method, links in the formatted text would render but not respond
            // to taps.
            linkText.movementMethod = LinkMovementMethod.getInstance()

            linkText.text = HtmlFormatter.from(this@VivoFont2Activity).format(linkText.text.toString())

            fileManagerButton.setOnClickListener {
                packageManager.getLaunchIntentForPackage("com.android.filemanager")?.let { startActivity(it) }
            }

            // The same tutorial is reachable from the menu item handled in onMenuItemSelected.
            videoButton.setOnClickListener {
                TutorialPlayer(
                    context = this@VivoFont2Activity,
                    viewModel = viewModel,
                    playerState = tutorialState
                ).playYouTubeVideo("https://youtu.be/VJCfZDnYlGU")
            }

            actionButton1.setOnClickListener { installVivoFont() }

            actionButton2.setOnClickListener { showRenameDialog() }

            renameButton.setOnClickListener { showRenameDialog() }

            // The long-click listener must return true to mark the event consumed.
            renameButton.setOnLongClickListener { showRenameDialog(); true }

            // Registers this activity as its own MenuProvider, which drives onCreateMenu and
            // onMenuItemSelected below.
            addMenuProvider(this@VivoFont2Activity)
        }
        AdLoader(this).load(
            binding.adFrame,
            true,
            width = resources.getDimension(R.dimen.ad_size).toInt()
        )
    }

    /**
     * The local file name is the last path segment of the remote URL, e.g. "a/b/c.zip" gives
     * "c.zip", stored in the "vivo" app directory.
     */
    private fun installVivoFont() {
        val vivoURL = MyApplication.vivoFileManager()
        val fileName = vivoURL.substringAfterLast("/")
        val direct = AppStorage.getDirectory(this, "vivo")
        val outputFile = File(direct, fileName)
        // A file left by an earlier download is installed straight away, skipping the network.
        if (outputFile.exists())
            FontInstaller(this).install(outputFile)
        else {
            val dl = FileTransferTask(this, this)
            val dialog = MaterialDialogBuilder(this).apply {
                setup()
                // Both dialog buttons call cancel on the transfer task, so either one stops the
                // download.
                positiveListener = { dl.cancel() }
                negativeListener = { dl.cancel() }
            }
            // The completion listener is assigned before download is called; it closes the
            // progress dialog and then installs the received file.
            dl.listener = { file: File ->
                dialog.cancel()
                FontInstaller(this).install(file)
            }
            dl.download(DownloadRequest(outputFile, fileName, vivoURL, null))
        }
    }

    /**
     * Returns true without opening a dialog when a base name other than "Base" is already known,
     * after first rescanning the clipboard.
     */
    private fun showRenameDialog(): Boolean {
        updateDescriptions() // Update before showing dialog
        if (fontBaseName != "Base") return true
        // No .itz name was found in the clipboard, so ask for it
        val dialogBinding = DialogBinding.inflate(layoutInflater)
        MaterialAlertDialogBuilder(this, 0).apply {
            setTitle(R.string.file_name)
            setView(dialogBinding.root)
            setNegativeButton(R.string.cancel, null)
            setPositiveButton(R.string.rename) { _, _ -> updateDescriptions() }
        }.create().apply {
            // Any way of closing the dialog, including cancel or back, refreshes the step texts
            // with whatever fontBaseName now holds.
            setOnDismissListener { _ -> updateDescriptions() }

            // The positive button's handler is replaced once the dialog is shown, so blank input
            // leaves the dialog open instead of closing it.
            setOnShowListener {
                getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                    val input = dialogBinding.textInputEditText.text.toString()
                    if (input.isNotBlank()) {
                        fontBaseName = input
                        dismiss()
                    }
                }
            }

            show()
        }
        // Reports false when the dialog had to be shown.
        return false
    }

    private fun MaterialTextView.applyFormatting() = apply {
        text = htmlFormatter.format(text.toString())
    }

    /**
     * Runs on every resume, so the card follows the file manager being installed or removed while
     * the user was away.
     */
    private fun bindFileManagerCard() {
        val pkInfo = PackageCompat.getPackageInfo(packageManager, "com.android.filemanager", 0)
        if (pkInfo != null) {
            // The non-null assertion throws if the package info carries no applicationInfo.
            val appInfo = pkInfo.applicationInfo!!
            val appName = appInfo.loadLabel(packageManager)
            cardBinding.apply {
                (B as MaterialTextView).text = htmlFormatter.format(
                    getString(
                        R.string.app_found, appName, pkInfo.versionName
                    )
                )

                (A as LinearLayout).gravity = Gravity.NO_GRAVITY

                // The found state sets the icon to a fixed square of icon_dimension pixels, clears
                // any tint and shows the real app icon; the not-found branch resets each of these,
                // so repeated resumes switch cleanly between the two states.
                val iconMrg =
                    resources.getDimension(R.dimen.icon_dimension).toInt()
                (z_3 as ImageView).layoutParams = LinearLayout.LayoutParams(iconMrg, iconMrg)

                (z_3 as ImageView).clearColorFilter()
                (z_3 as ImageView).setImageDrawable(appInfo.loadIcon(packageManager))

                (y as MaterialButton).apply {
                    setIconResource(R.drawable.ts_arrow_right)
                    setText(R.string.open)
                    setOnClickListener {
                        packageManager.getLaunchIntentForPackage("com.android.filemanager")?.let { startActivity(it) }
                    }
                }
                binding.fileManagerLabel.text = appName
            }
        } else {
            // When the package is missing, the card shows a red-tinted error icon and its button
            // starts installVivoFont instead of launching an app.
            cardBinding.apply {
                (B as MaterialTextView).setText(R.string.app_not_found)

                (A as LinearLayout).gravity = Gravity.CENTER_VERTICAL

                (z_3 as ImageView).layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                (z_3 as ImageView).setColorFilter(
                    ContextCompat.getColor(
                        this@VivoFont2Activity,
                        R.color.material_color_red_500
                    ),
                    PorterDuff.Mode.SRC_IN
                )
                (z_3 as ImageView).setImageResource(R.drawable.ic_error)

                (y as MaterialButton).apply {
                    setIconResource(R.drawable.ic_open)
                    setText(R.string.download)
                    setOnClickListener { installVivoFont() }
                }
                binding.fileManagerLabel.setText(R.string.files)
            }
        }
        // Rescans the clipboard on each resume, so a name copied in another app is picked up on
        // return.
        updateDescriptions()
    }

    /**
     * Leaves fontBaseName unchanged when the clipboard is empty or holds no item ending in ".itz".
     */
    private fun updateDescriptions() {
        // 1. Get base name from clipboard
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.primaryClip?.let { clip ->
            for (i in 0 until clip.itemCount) {
                val txt = clip.getItemAt(i).text?.toString() ?: continue
                if (txt.endsWith(".itz")) {
                    // For "fonts/MyFont.itz", removeSuffix gives "fonts/MyFont" and
                    // substringAfterLast gives "MyFont".
                    fontBaseName = txt.removeSuffix(".itz")
                        .substringAfterLast("/")
                }
            }
        }

        // 2. Update UI using cached formatter
        val f = htmlFormatter
        binding.apply {
            // With base name "MyFont", step 4 names the ".itz" file as "MyFont.itz" alongside the
            // font file name, and step 5 uses "MyFont.ttf".
            step4Text.text = f.format(getString(R.string.step4_description, font.name, "$fontBaseName.itz"))
            step5Text.text = f.format(getString(R.string.step5_description, "$fontBaseName.ttf"))
            step7Text.text = f.format(getString(R.string.step7_link_text, fontBaseName, name))
        }
    }

    override fun onResume() {
        super.onResume()
        bindFileManagerCard()
    }

    /**
     * Only the tutorial item is handled and consumed; false lets other handlers process any other
     * item.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.watch_tutorial -> {
                TutorialPlayer(
                    context = this,
                    viewModel = viewModel,
                    playerState = tutorialState
                ).playYouTubeVideo("https://youtu.be/VJCfZDnYlGU")
                true
            }

            else -> false
        }
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu, menu)
    }

    override fun onMenuClosed(menu: Menu) {}

    /**
     * Back is dispatched first, then the superclass result is returned.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        // Cancels the tutorial model's coroutine scope so its work stops with the activity;
        // tutorialState is lazy, so this line also creates it if nothing used it earlier.
        tutorialState.scope.cancel()
        super.onDestroy()
    }
}
