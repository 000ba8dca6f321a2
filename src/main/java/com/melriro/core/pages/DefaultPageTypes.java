/*
 * Builds the default table that maps page names to their page model class and handler class;
 * PageTypeRegistry uses it as its map. PageFactory looks up pages by the requested name and
 * handlers by the page object's class simple name, so each key here must equal its model class's
 * simple name for both lookups to agree. Thirteen entries register a handler and six register
 * none, so PageFactory returns no handler for those six.
 */
package com.melriro.core.pages;

import com.melriro.core.pages.models.AlertPage;
import com.melriro.core.pages.models.CameraCalibrationMatrixTakePicPage;
import com.melriro.core.pages.models.ContactUsFormPage;
import com.melriro.core.pages.models.DeviceCalibrationV2MatrixPage;
import com.melriro.core.pages.models.DeviceCalibrationV2ResultsPage;
import com.melriro.core.pages.models.InterimResultsPage;
import com.melriro.core.pages.models.LabPage;
import com.melriro.core.pages.models.ListPage;
import com.melriro.core.pages.models.OnboardingPage;
import com.melriro.core.pages.models.PrescriptionPage;
import com.melriro.core.pages.models.PrescriptionPdAlertPage;
import com.melriro.core.pages.models.QRScanPage;
import com.melriro.core.pages.models.TutorialPage;
import com.melriro.core.pages.models.TutorialWithVideoPage;
import com.melriro.core.pages.models.VerificationPage;
import com.melriro.core.pages.models.VerificationPageLab;
import com.melriro.core.pages.models.VideoPage;
import com.melriro.core.pages.models.WebViewBasePage;
import com.melriro.core.pages.models.WebViewPage;
import com.melriro.core.pages.handlers.ContactUsPageHandler;
import com.melriro.core.pages.handlers.DeviceCalibrationPageHandler;
import com.melriro.core.pages.handlers.PrescriptionPageHandler;
import com.melriro.core.pages.handlers.PrescriptionPdAlertPageHandler;
import com.melriro.core.pages.handlers.QrScanPageHandler;
import com.melriro.core.pages.handlers.TutorialWithVideoPageHandler2;
import com.melriro.core.pages.handlers.VerificationPageHandler;
import com.melriro.core.pages.handlers.VideoPageHandler;
import com.melriro.core.pages.handlers.WebViewPageHandler;
import com.melriro.core.pages.handlers.WebViewPageHandler2;

import java.util.HashMap;

public class DefaultPageTypes extends HashMap<String, PageType> {
    /**
     * Entries are fixed at construction; putting a key a second time would replace the earlier
     * PageType, since this is a HashMap.
     */
    public DefaultPageTypes(PageTypeRegistry butler) {
        // Example: createPage("AlertPage") yields a new AlertPage, and createPageHandler on it
        // finds this same entry through getSimpleName and yields an AlertPageHandler.
        put("AlertPage", new PageType("AlertPage", AlertPage.class, com.melriro.core.pages.handlers.AlertPageHandler.class));
        put("ContactUsFormPage", new PageType("ContactUsFormPage", ContactUsFormPage.class, ContactUsPageHandler.class));
        put("DeviceCalibrationV2MatrixPage", new PageType("DeviceCalibrationV2MatrixPage", DeviceCalibrationV2MatrixPage.class, DeviceCalibrationPageHandler.class));
        // The results page reuses WebViewPageHandler, while WebViewPage below is paired with
        // WebViewPageHandler2.
        put("DeviceCalibrationV2ResultsPage", new PageType("DeviceCalibrationV2ResultsPage", DeviceCalibrationV2ResultsPage.class, WebViewPageHandler.class));
        put("InterimResultsPage", new PageType("InterimResultsPage", InterimResultsPage.class, com.melriro.core.pages.handlers.InterimResultsPageHandler.class));
        put("ListPage", new PageType("ListPage", ListPage.class, com.melriro.core.pages.handlers.ListPageHandler.class));
        put("PrescriptionPage", new PageType("PrescriptionPage", PrescriptionPage.class, PrescriptionPageHandler.class));
        put("PrescriptionPdAlertPage", new PageType("PrescriptionPdAlertPage", PrescriptionPdAlertPage.class, PrescriptionPdAlertPageHandler.class));
        put("QRScanPage", new PageType("QRScanPage", QRScanPage.class, QrScanPageHandler.class));
        put("TutorialWithVideoPage", new PageType("TutorialWithVideoPage", TutorialWithVideoPage.class, TutorialWithVideoPageHandler2.class));
        put("VerificationPage", new PageType("VerificationPage", VerificationPage.class, VerificationPageHandler.class));
        put("VideoPage", new PageType("VideoPage", VideoPage.class, VideoPageHandler.class));
        // A WebViewPage instance maps back to this key and gets a WebViewPageHandler2; a subclass
        // with another simple name would find no entry.
        put("WebViewPage", new PageType("WebViewPage", WebViewPage.class, WebViewPageHandler2.class));
        // From here on the handler class is null: PageFactory can still create these pages, but
        // createPageHandler logs an error and returns null for them.
        put("CameraCalibrationMatrixTakePicPage", new PageType("CameraCalibrationMatrixTakePicPage", CameraCalibrationMatrixTakePicPage.class, null));
        put("LabPage", new PageType("LabPage", LabPage.class, null));
        put("OnboardingPage", new PageType("OnboardingPage", OnboardingPage.class, null));
        put("TutorialPage", new PageType("TutorialPage", TutorialPage.class, null));
        put("VerificationPageLab", new PageType("VerificationPageLab", VerificationPageLab.class, null));
        put("WebViewBasePage", new PageType("WebViewBasePage", WebViewBasePage.class, null));
    }
}
