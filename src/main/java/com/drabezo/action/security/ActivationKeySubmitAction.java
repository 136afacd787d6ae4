package com.drabezo.action.security;

import com.drabezo.ActionBase;
import com.drabezo.Security;
import com.drabezo.dto.UserDTO;
import com.drabezo.util.StringUtil;

/**
 * Class intended for Activation Key submit action
 */
public class ActivationKeySubmitAction extends ActionBase{
	
	/** serial version uid */
	private static final long serialVersionUID = 1L;
	
	@Override
	protected void validateInput() {
		// activation key
		String activationKey = StringUtil.getTrimUCase(getRequestString("txtActivationKey"));
		
		// check for invalid input
		if(StringUtil.isEmpty(activationKey)){
			message.constructMsg("MSG_CLASS_EMPTY",new String[]{"Activation Key"});
		} else {
			String[] keys = activationKey.split("-");
			
			// split failed
			if(keys.length!=2){
				message.constructMsg("MSG_CLASS_INVALID", "Activation Key");
			} else {
				// convert each key to decimal integer
				int key1 = Integer.parseInt(keys[0],16);
				int key2 = Integer.parseInt(keys[1],16);
				
				// if equal then activation is successful
				if(key1+key2== Security.getHDSN()){
					// hardcoded success
					message.constructMsg("MSG_CLASS_SUCCESS", "Reactivated");
				} else {
					// invalid key
					message.constructMsg("MSG_CLASS_INVALID", "Activation Key");
				}
			}
		}
		
		// required to maintain value on success message
		setSessionAttribute("SESSION_ACTIVATION_KEY", activationKey);		
	}
	
	@Override
	protected void setSessionVars() {
		if(message.isMessageTypeSuccess()){
			// set current link based on saved current link
			sessionInfo.setCurrentLink(sessionInfo.getCurrentUserLink("G001"));
			
			// set user object on sessions
			setSessionAttribute("SESSION_USER", new UserDTO());
		}
	}
	
	@Override
	protected void executeLogic() {}

	@Override
	protected void removeSessionVars() {
		// write activation key
		Security.writeKey((String)getSessionAttribute("SESSION_ACTIVATION_KEY"));
	}
}
