/*
 * Checks, prepares and submits a font so an LG device can install it, then offers the converted
 * file in an install dialog. install stops early on non-LG devices or when there is no network.
 * Otherwise it shows a progress dialog and wires an LGFontGenerator whose listener drives that
 * dialog. A background task parses the font, and when any family name has characters outside
 * letters, digits and underscore, it rewrites the names into a temporary copy and clears uploadId.
 * The completion callback then asks the server about the font, either by the caller's md5 or by
 * the hash of the rewritten copy, and uploads only when the hash lookup fails.
 */
package com.valrarel.zfont2.utils.fontchanger.lg;

import android.widget.Toast;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.DeviceUtils;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.networking.ConnectionStateMonitor;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.utils.HashUtils;
import com.valrarel.zfont2.utils.truetypeparser.FontFileReader;
import com.valrarel.zfont2.utils.truetypeparser.TTFFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import unnamed.InstallFontDialogListener;
import unnamed.RetryInstallAction;

public class LGFontInstaller {
    public final ZFontBaseActivity activity;
    /**
     * One progress dialog per installer, shown at the start of install and dismissed by the
     * generator listener's success or error callback.
     */
    public final MyProgressDialog progressDialog;

    public LGFontInstaller(ZFontBaseActivity activity) {
        this.activity = activity;
        this.progressDialog = new MyProgressDialog(this.activity);
    }
    /**
     * tmpFile is the font to submit, md5 its identifier for the server lookup, and fontName the
     * text shown in the success message.
     */
    public final void install(File tmpFile, String md5, String fontName) {
        if (!DeviceUtils.isLg()){
            Toast.makeText(activity, activity.getString(R.string.your_device_is_not_supporting,"lg".toUpperCase()), Toast.LENGTH_SHORT).show();
            return;
        }
        if(!ConnectionStateMonitor.isNetworkConnected(activity)) {
            ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
            builder.setIcon(R.drawable.ic_round_signal_wifi_off_24);
            builder.setMessage(R.string.no_internet);
            // Retry is handed the same three arguments so the whole attempt can be repeated.
            builder.setPositiveButton(R.string.retry, new RetryInstallAction(this, tmpFile, md5, fontName));
            builder.setNegativeButton(R.string.ok,null);
            builder.show();
            return;
        }

        progressDialog.show();

        LGFontGenerator generator = new LGFontGenerator(activity);
        generator.listener = new LGFontGenerator.OnDone() {
            @Override
            public void onSuccess(File ttfFile) {
                progressDialog.dismiss();
                ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
                builder.setIcon(R.drawable.ic_round_check_circle_24);
                builder.setTitle(R.string.success);
                builder.message = activity.getString(R.string.success_msg, fontName);
                builder.setPositiveButton(R.string.install, null);
                builder.setNegativeButton(R.string.cancel, null);
                ZAlertMaterialDialog dialog = builder.build();
                // The install button has no click handler here; the show listener receives the
                // dialog and the converted file.
                dialog.setOnShowListener(new InstallFontDialogListener(this, dialog, ttfFile));
                dialog.show();
            }

            @Override
            public void onError(String error) {
                // The error text comes from the task runner, the raw server reply or the network
                // error detail.
                progressDialog.dismiss();
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(String status) {
                // Reported from the worker thread too; the dialog is changed on the main thread.
                activity.runOnUiThread(() -> progressDialog.setMessage(status));
            }
        };

        // Start Processing
        generator.uploadId = md5;
        // The caller's md5 stays as the upload id unless the font is rewritten below.
        generator.fontFile = tmpFile;
        new TaskRunner().execute(new Callable<String>() {
            @Override
            public String call() throws IOException {
                // Runs on the worker thread; the listener posts the text to the dialog on the main
                // thread.
                generator.showStatus(R.string.check_font);
                TTFFile ttfFile = TTFFile.open(generator.fontFile);
                boolean needMod = false;
                for (String is : ttfFile.getFamilyNames()) {
                    // Check whether a font name contains special characters, ignoring spaces
                    boolean specialCharFound = Pattern.compile("\\W").matcher(is.replace(" ","")).find();
                    if (specialCharFound) {
                        needMod = true;
                        break;
                    }
                }
                if (needMod){
                    System.out.println("Need MOD");
                    // The supplied md5 no longer describes the rewritten bytes, so clearing it
                    // makes the callback hash the new file instead.
                    generator.uploadId = null;
                    generator.showStatus(R.string.modify_font);
                    // FONT MODIFICATION
                    FileInputStream fin = new FileInputStream(generator.fontFile);
                    // The input stream was opened on the original file before fontFile is
                    // repointed at the new, empty temporary file; reversing these two lines would
                    // read the empty file.
                    generator.fontFile = File.createTempFile("font","ttf",generator.activity.getCacheDir());

                    TTFFile modFontFile = new TTFFile();
                    // Renaming
                    ArrayList<String> names = new ArrayList<>();
                    names.add(ttfFile.getFullName());
                    names.addAll(ttfFile.getFamilyNames());

                    // Keeps the shortest collected name. Ties go to the earlier entry, so the full
                    // name wins a tie.
                    String newName = names.get(0);
                    for (String item : names) {
                        if (item.length()<newName.length()){
                            newName = item;
                        }
                    }
                    // Example: the names "My Font Regular" and "My Font" give "My Font" (7
                    // characters), which becomes "MyFont" once spaces and other non-alphanumerics
                    // are removed.
                    newName = newName.replaceAll("[^a-zA-Z0-9]","");
                    File outFile = generator.fontFile;
                    modFontFile.renameTo = newName;
                    // renameTo and replaceAllNames are set before readFont and renameFont run on
                    // the original bytes.
                    modFontFile.replaceAllNames = true;
                    modFontFile.fontFile = new FontFileReader(fin);
                    modFontFile.readFont();
                    modFontFile.renameFont();
                    FontFileReader reader = modFontFile.fontFile;
                    // A write failure is only printed; the task still returns and the callback
                    // goes on with outFile as it stands.
                    try {
                        FileOutputStream fout = new FileOutputStream(outFile);
                        fout.write(reader.getAllBytes());
                        fout.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    System.out.println("No need MOD");
                }
                // The callback reads its inputs from generator, not from this return value.
                return null;
            }
        }, new TaskRunner.Callback<String>() {
            @Override
            public void onSuccess(String result) {
                // uploadId is null when the font was rewritten or when no md5 was supplied.
                if (generator.uploadId == null){
                    // Local File
                    String fileMD5 = HashUtils.md5OfFile(generator.fontFile);
                    // If hashing fails, the file is uploaded without a server lookup.
                    if (fileMD5!=null){
                        generator.showStatus(R.string.checking_server);
                        // Looks up a stored conversion by content hash. Any reply is handled as an
                        // upload reply, and any request error falls back to a full upload.
                        String url = generator.baseUrl + "/?file_md5=" + fileMD5.trim();

                        ANRequest request = new ANRequest.GetRequestBuilder(url)
                                .build();
                        request.getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String data) {
                                System.out.println("Already => "+fileMD5);
                                LGFontGenerator.handleResponse(generator,data);
                            }

                            @Override
                            public void onError(ANError anError) {
                                generator.upload();
                            }
                        });
                    }else {
                        generator.upload();
                    }
                }else {
                    // Upload ID Already Provided
                    generator.showStatus(R.string.checking_server);
                    // Looks up by the caller's md5; a request error here is reported rather than
                    // followed by an upload.
                    String url = generator.baseUrl + "/?ttf_upload=" + generator.uploadId;

                    ANRequest request = new ANRequest.GetRequestBuilder(url)
                            .build();
                    request.getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String data) {
                            LGFontGenerator.handleResponse(generator,data);
                        }

                        @Override
                        public void onError(ANError anError) {
                            LGFontGenerator.handleError(generator,anError);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String error) {
                // Failures reported by the task runner go to the same listener, which dismisses
                // the progress dialog.
                if (generator.listener!=null) generator.listener.onError(error);
            }
        });

    }
}
