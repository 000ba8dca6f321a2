/*
 * Builds a name-to-ActionType table at construction time by inserting one entry per supported
 * action, each pairing a model class with the handler class for that action. Being a HashMap
 * subclass, it is read with ordinary get calls keyed by the action name string, and ActionsManager
 * keeps an instance of it in its actionTypes field. No lookup logic lives here; the class only
 * fills the map, so supporting another action means adding its two imports and one put line below.
 */
package com.melriro.core.actions;

import com.melriro.core.actions.handlers.ChangeCampaignNameActionHandler;
import com.melriro.core.actions.handlers.ChangeExposureBiasActionHandler;
import com.melriro.core.actions.handlers.ChangeFlowActionHandler;
import com.melriro.core.actions.handlers.ChangeFocusToContinuousActionHandler;
import com.melriro.core.actions.handlers.ChangeFocusToFocusAreaActionHandler;
import com.melriro.core.actions.handlers.FocusOnScreenCenterActionHandler;
import com.melriro.core.actions.handlers.ChangeMenuIconColorActionHandler;
import com.melriro.core.actions.handlers.DeviceCalibrationMatrixDrawMarkersActionHandler;
import com.melriro.core.actions.handlers.ExitApplicationActionHandler;
import com.melriro.core.actions.handlers.GoBackToPreviousVerificationPageActionHandler;
import com.melriro.core.actions.handlers.GoToNextPageHandler;
import com.melriro.core.actions.handlers.PlayInstructionHandler;
import com.melriro.core.actions.handlers.InstructionWithTimerHandler;
import com.melriro.core.actions.handlers.OnTimeoutHandler;
import com.melriro.core.actions.handlers.OpenWebSocketHandler;
import com.melriro.core.actions.handlers.OpenWebviewActionHandler;
import com.melriro.core.actions.handlers.OpenWebviewWithFullPathActionHandler;
import com.melriro.core.actions.handlers.PlaySoundsActionHandler;
import com.melriro.core.actions.handlers.PresentIntercomActionHandler;
import com.melriro.core.actions.handlers.PresentPopUpActionHandler;
import com.melriro.core.actions.handlers.PublishPrescriptionActionHandler;
import com.melriro.core.actions.handlers.QRVerifyIdleActionHandler;
import com.melriro.core.actions.handlers.RemoveTagActionHandler;
import com.melriro.core.actions.handlers.ResetToVerifyActionHandler;
import com.melriro.core.actions.handlers.SetRepeatScanActionHandler;
import com.melriro.core.actions.handlers.SetTagActionHandler;
import com.melriro.core.actions.handlers.SetTargetsValidActionHandler;
import com.melriro.core.actions.handlers.ShowCheckmarkHandler;
import com.melriro.core.actions.handlers.ShowCheckmarkAndGoToPageHandler;
import com.melriro.core.actions.handlers.ShowFocusBorderHandler;
import com.melriro.core.actions.handlers.ShowPrescriptionOnVerifyHandler;
import com.melriro.core.actions.handlers.StartMobileProcessingHandler;
import com.melriro.core.actions.handlers.StartPdAnalyzeHandler;
import com.melriro.core.actions.handlers.StartSyncWatcherHandler;
import com.melriro.core.actions.handlers.StartTiltActionHandler;
import com.melriro.core.actions.handlers.StartTimerActionHandler;
import com.melriro.core.actions.handlers.StartVerticalObserverActionHandler;
import com.melriro.core.actions.handlers.StateEventActionHandler;
import com.melriro.core.actions.handlers.StopSoundActionHandler;
import com.melriro.core.actions.handlers.TakeAnalyzeStillPicActionHandler;
import com.melriro.core.actions.handlers.ToggleTorchActionHandler;
import com.melriro.core.actions.handlers.TutorialIsDoneActionHandler;
import com.melriro.core.actions.handlers.GenerateNewTestIdActionHandler;
import com.melriro.core.actions.handlers.SendNextSeriesMultitiltActionHandler;
import com.melriro.core.actions.handlers.CheckTiltStatusActionHandler;
import com.melriro.core.actions.handlers.TakeBurstImagesActionHandler;
import com.melriro.core.actions.handlers.SendNextImageActionHandler;
import com.melriro.core.actions.handlers.PairingActionHandler;
import com.melriro.core.actions.models.ChangeCampaignNameAction;
import com.melriro.core.actions.models.ChangeExposureBiasAction;
import com.melriro.core.actions.models.ChangeFlowAction;
import com.melriro.core.actions.models.ChangeFocusToContinousAction;
import com.melriro.core.actions.models.ChangeFocusToFocusAreaAction;
import com.melriro.core.actions.models.ChangeFocusToFocusOnScreenCenterAction;
import com.melriro.core.actions.models.ChangeMenuIconColorAction;
import com.melriro.core.actions.models.CheckTiltStatusAction;
import com.melriro.core.actions.models.DeviceCalibrationV2MatrixDrawMarkersAction;
import com.melriro.core.actions.models.ExitApplicationAction;
import com.melriro.core.actions.models.GenerateNewTestIdAction;
import com.melriro.core.actions.models.GoBackToPreviousVerificationPageAction;
import com.melriro.core.actions.models.GoToNextPageAction;
import com.melriro.core.actions.models.InstructionAction;
import com.melriro.core.actions.models.InstructionWithTimerAction;
import com.melriro.core.actions.models.OnTimeoutAction;
import com.melriro.core.actions.models.OpenWebSocketAction;
import com.melriro.core.actions.models.OpenWebviewAction;
import com.melriro.core.actions.models.OpenWebviewWithFullPathAction;
import com.melriro.core.actions.models.PairingAction;
import com.melriro.core.actions.models.PlaySoundsAction;
import com.melriro.core.actions.models.PresentIntercomMessangerAction;
import com.melriro.core.actions.models.PresentPopUpAction;
import com.melriro.core.actions.models.PublishPrescriptionAction;
import com.melriro.core.actions.models.QRVerifyIdleAction;
import com.melriro.core.actions.models.RemoveTagAction;
import com.melriro.core.actions.models.ResetToVerifyAction;
import com.melriro.core.actions.models.SendNextImageAction;
import com.melriro.core.actions.models.SendNextSeriesMultitiltAction;
import com.melriro.core.actions.models.SetRepeatScanAction;
import com.melriro.core.actions.models.SetTagAction;
import com.melriro.core.actions.models.SetTargetsValidAction;
import com.melriro.core.actions.models.ShowCheckmarkAction;
import com.melriro.core.actions.models.ShowChekcmarkAndGoToPageAction;
import com.melriro.core.actions.models.ShowFocusBorderAction;
import com.melriro.core.actions.models.ShowPrescriptionOnVerifyAction;
import com.melriro.core.actions.models.StartMobileProcessingAction;
import com.melriro.core.actions.models.StartPdAnalyzeAction;
import com.melriro.core.actions.models.StartSyncWatcherAction;
import com.melriro.core.actions.models.StartTiltAction;
import com.melriro.core.actions.models.StartTimerAction;
import com.melriro.core.actions.models.StartVerticalObserverAction;
import com.melriro.core.actions.models.StateEventAction;
import com.melriro.core.actions.models.StopSoundAction;
import com.melriro.core.actions.models.TakeAnalyzeStillPicAction;
import com.melriro.core.actions.models.TakeBurstImagesAction;
import com.melriro.core.actions.models.TakePdAnalyzePicAction;
import com.melriro.core.actions.models.TakePicAction;
import com.melriro.core.actions.models.ToggleTorchAction;
import com.melriro.core.actions.models.TutorialIsDoneAction;

import java.util.HashMap;

/**
 * Extending HashMap rather than wrapping one exposes put, remove and clear to every holder of the
 * map, so entries can be replaced or dropped after construction.
 */
public class ActionHandlerRegistry extends HashMap<String, ActionType> {

    /**
     * Every put runs on this fresh map during construction, so the table is complete before the
     * constructor returns; a second put under an existing key would silently replace the first,
     * and each of the fifty keys below appears once.
     */
    public ActionHandlerRegistry(ActionsManager actionsManager) {
    
        // In every entry the map key and the first ActionType argument are the same literal; keep
        // them equal when editing, since get matches only on the key.
        put("ChangeCampaignNameAction",new ActionType("ChangeCampaignNameAction", ChangeCampaignNameAction.class,ChangeCampaignNameActionHandler.class));
        // No action or handler instance is created here; each entry receives only Class
        // references, one for the model and one for the handler.
        put("ChangeExposureBiasAction",new ActionType("ChangeExposureBiasAction", ChangeExposureBiasAction.class,ChangeExposureBiasActionHandler.class));
        put("ChangeFlowAction",new ActionType("ChangeFlowAction", ChangeFlowAction.class,ChangeFlowActionHandler.class));
        // The key is spelled ChangeFocusToContinousAction, matching its model class, while the
        // handler class is spelled differently; a lookup must use the key's exact spelling,
        // because HashMap compares strings exactly.
        put("ChangeFocusToContinousAction",new ActionType("ChangeFocusToContinousAction", ChangeFocusToContinousAction.class,ChangeFocusToContinuousActionHandler.class));
        put("ChangeFocusToFocusAreaAction",new ActionType("ChangeFocusToFocusAreaAction", ChangeFocusToFocusAreaAction.class,ChangeFocusToFocusAreaActionHandler.class));
        // Here the handler class name is not the key with Handler appended, so the handler cannot
        // be derived from the action name and this table is the only link between them.
        put("ChangeFocusToFocusOnScreenCenterAction",new ActionType("ChangeFocusToFocusOnScreenCenterAction", ChangeFocusToFocusOnScreenCenterAction.class,FocusOnScreenCenterActionHandler.class));
        put("ChangeMenuIconColorAction",new ActionType("ChangeMenuIconColorAction", ChangeMenuIconColorAction.class,ChangeMenuIconColorActionHandler.class));
        // The V2 in the key and model class does not appear in the handler class name; the key
        // string, not the handler's name, is what a lookup must match.
        put("DeviceCalibrationV2MatrixDrawMarkersAction",new ActionType("DeviceCalibrationV2MatrixDrawMarkersAction", DeviceCalibrationV2MatrixDrawMarkersAction.class,DeviceCalibrationMatrixDrawMarkersActionHandler.class));
        put("ExitApplicationAction",new ActionType("ExitApplicationAction", ExitApplicationAction.class,ExitApplicationActionHandler.class));
        put("GoBackToPreviousVerificationPageAction",new ActionType("GoBackToPreviousVerificationPageAction", GoBackToPreviousVerificationPageAction.class,GoBackToPreviousVerificationPageActionHandler.class));
        put("GoToNextPageAction",new ActionType("GoToNextPageAction", GoToNextPageAction.class,GoToNextPageHandler.class));
        // Key InstructionAction maps to PlayInstructionHandler, another pairing where searching
        // for the handler by the action's name alone would not find it.
        put("InstructionAction",new ActionType("InstructionAction", InstructionAction.class,PlayInstructionHandler.class));
        put("InstructionWithTimerAction",new ActionType("InstructionWithTimerAction", InstructionWithTimerAction.class,InstructionWithTimerHandler.class));
        put("OnTimeoutAction",new ActionType("OnTimeoutAction", OnTimeoutAction.class,OnTimeoutHandler.class));
        put("OpenWebSocketAction",new ActionType("OpenWebSocketAction", OpenWebSocketAction.class,OpenWebSocketHandler.class));
        put("OpenWebviewAction",new ActionType("OpenWebviewAction", OpenWebviewAction.class,OpenWebviewActionHandler.class));
        put("OpenWebviewWithFullPathAction",new ActionType("OpenWebviewWithFullPathAction", OpenWebviewWithFullPathAction.class,OpenWebviewWithFullPathActionHandler.class));
        put("PlaySoundsAction",new ActionType("PlaySoundsAction", PlaySoundsAction.class,PlaySoundsActionHandler.class));
        // Key and model keep the spelling PresentIntercomMessangerAction; changing the key here
        // changes the lookup string, so a sender of the current name would no longer find an
        // entry.
        put("PresentIntercomMessangerAction",new ActionType("PresentIntercomMessangerAction", PresentIntercomMessangerAction.class,PresentIntercomActionHandler.class));
        put("PresentPopUpAction",new ActionType("PresentPopUpAction", PresentPopUpAction.class,PresentPopUpActionHandler.class));
        put("PublishPrescriptionAction",new ActionType("PublishPrescriptionAction", PublishPrescriptionAction.class,PublishPrescriptionActionHandler.class));
        // Values are ActionType objects created once in this constructor, so repeated gets for one
        // key return the same object until that key is replaced.
        put("QRVerifyIdleAction",new ActionType("QRVerifyIdleAction", QRVerifyIdleAction.class,QRVerifyIdleActionHandler.class));
        put("RemoveTagAction",new ActionType("RemoveTagAction", RemoveTagAction.class,RemoveTagActionHandler.class));
        put("ResetToVerifyAction",new ActionType("ResetToVerifyAction", ResetToVerifyAction.class,ResetToVerifyActionHandler.class));
        put("SetRepeatScanAction",new ActionType("SetRepeatScanAction", SetRepeatScanAction.class,SetRepeatScanActionHandler.class));
        put("SetTagAction",new ActionType("SetTagAction", SetTagAction.class,SetTagActionHandler.class));
        put("SetTargetsValidAction",new ActionType("SetTargetsValidAction", SetTargetsValidAction.class,SetTargetsValidActionHandler.class));
        put("ShowCheckmarkAction",new ActionType("ShowCheckmarkAction", ShowCheckmarkAction.class,ShowCheckmarkHandler.class));
        // The key uses the spelling ShowChekcmarkAndGoToPageAction, same as its model class, while
        // the handler class uses another spelling; ShowCheckmarkAction on the line above is a
        // separate key with its own entry.
        put("ShowChekcmarkAndGoToPageAction",new ActionType("ShowChekcmarkAndGoToPageAction", ShowChekcmarkAndGoToPageAction.class,ShowCheckmarkAndGoToPageHandler.class));
        put("ShowFocusBorderAction",new ActionType("ShowFocusBorderAction", ShowFocusBorderAction.class,ShowFocusBorderHandler.class));
        put("ShowPrescriptionOnVerifyAction",new ActionType("ShowPrescriptionOnVerifyAction", ShowPrescriptionOnVerifyAction.class,ShowPrescriptionOnVerifyHandler.class));
        put("StartMobileProcessingAction",new ActionType("StartMobileProcessingAction", StartMobileProcessingAction.class,StartMobileProcessingHandler.class));
        // StartPdAnalyzeAction and TakePdAnalyzePicAction further down are separate keys with
        // separate model classes, and only this one is given a handler class.
        put("StartPdAnalyzeAction",new ActionType("StartPdAnalyzeAction", StartPdAnalyzeAction.class,StartPdAnalyzeHandler.class));
        put("StartSyncWatcherAction",new ActionType("StartSyncWatcherAction", StartSyncWatcherAction.class,StartSyncWatcherHandler.class));
        put("StartTiltAction",new ActionType("StartTiltAction", StartTiltAction.class,StartTiltActionHandler.class));
        put("StartTimerAction",new ActionType("StartTimerAction", StartTimerAction.class,StartTimerActionHandler.class));
        put("StartVerticalObserverAction",new ActionType("StartVerticalObserverAction", StartVerticalObserverAction.class,StartVerticalObserverActionHandler.class));
        put("StateEventAction",new ActionType("StateEventAction", StateEventAction.class,StateEventActionHandler.class));
        put("StopSoundAction",new ActionType("StopSoundAction", StopSoundAction.class,StopSoundActionHandler.class));
        put("TakeAnalyzeStillPicAction",new ActionType("TakeAnalyzeStillPicAction", TakeAnalyzeStillPicAction.class,TakeAnalyzeStillPicActionHandler.class));
        put("ToggleTorchAction",new ActionType("ToggleTorchAction", ToggleTorchAction.class,ToggleTorchActionHandler.class));
        put("TutorialIsDoneAction",new ActionType("TutorialIsDoneAction", TutorialIsDoneAction.class,TutorialIsDoneActionHandler.class));
        // Entries above are sorted by key, while from here on they are appended out of order; this
        // is harmless because HashMap iteration ignores insertion order.
        put("GenerateNewTestIdAction",new ActionType("GenerateNewTestIdAction", GenerateNewTestIdAction.class, GenerateNewTestIdActionHandler.class));
        put("SendNextSeriesMultitiltAction",new ActionType("SendNextSeriesMultitiltAction", SendNextSeriesMultitiltAction.class, SendNextSeriesMultitiltActionHandler.class));
        put("CheckTiltStatusAction",new ActionType("CheckTiltStatusAction", CheckTiltStatusAction.class, CheckTiltStatusActionHandler.class));
        // TakePicAction and the next entry register a model class with a null handler class, so a
        // get by either name still returns an ActionType, but one built with no handler class.
        put("TakePicAction",new ActionType("TakePicAction", TakePicAction.class,null));
        put("TakePdAnalyzePicAction",new ActionType("TakePdAnalyzePicAction",TakePdAnalyzePicAction.class,null));
    
        put("TakeBurstImagesAction",new ActionType("TakeBurstImagesAction", TakeBurstImagesAction.class,TakeBurstImagesActionHandler.class));
        put("SendNextImageAction",new ActionType("SendNextImageAction", SendNextImageAction.class,SendNextImageActionHandler.class));
        // A name absent from the table, including one differing only in letter case, makes get
        // return null rather than throw, since HashMap matches keys with String.equals.
        put("PairingAction", new ActionType("PairingAction", PairingAction.class, PairingActionHandler.class));
    }

}
