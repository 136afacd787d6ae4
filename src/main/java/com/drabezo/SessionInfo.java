package com.drabezo;

import com.drabezo.dao.LinkDAO;
import com.drabezo.dao.UserDAO;
import com.drabezo.dao.UserGroupDAO;
import com.drabezo.dao.UserLinkDAO;
import com.drabezo.dto.LinkDTO;
import com.drabezo.dto.UserDTO;
import com.drabezo.pagination.Pagination;
import com.drabezo.util.BaseSettingsUtil;
import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Per-session navigation state: the full link catalog, the current user and links, the history of
 * visited links, and the link set of the current transaction. Building one runs several DAO
 * lookups.
 */
public class SessionInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public static final String SESSION_INFO = "SESSION_INFO";
	
	private List<DTOBase> linkList;
	private List<DTOBase> historyLinkList; //for history back link
	
	private UserDTO currentUser;
	private LinkDTO currentLink;
	private LinkDTO homeLink;
	
	private boolean isTransactionFinished;
	
	private Pagination currentPagination;
	
	private List<DTOBase> beforeTransactionLinkList; //AddLink~UpdateLink
	private List<DTOBase> submitLinkList; //AddSubmitLink~UpdateSubmitLink~DeleteSubmitLink
	private List<DTOBase> confirmLinkList; //AddConfirmLink~UpdateConfirmLink~DeleteConfirmLink
	
	private LinkDTO listLink;
	private LinkDTO searchLink;
	private LinkDTO callBackLink;
	
	//constructor
	public SessionInfo(){
		// The link catalog must load before the user, because getUserByCode appends the common
		// links taken from linkList.
		initializeDefaultLinkList();
		
		// The history starts empty, so getPreviousLink fails until setCurrentLink has been called
		// at least once.
		historyLinkList = new ArrayList<DTOBase>();
		
		// The user must be set before getCurrentUserLink runs, since that method searches the
		// current user's link list; both links stay null if the user lacks that code.
		currentUser = getUserByCode(BaseSettingsUtil.USER_GUEST_USER_CODE);
		
		currentLink = getCurrentUserLink(BaseSettingsUtil.USER_GUEST_HOME_LINK_CODE);
		homeLink = getCurrentUserLink(BaseSettingsUtil.USER_GUEST_HOME_LINK_CODE);
		
		isTransactionFinished = false;
		
		currentPagination = new Pagination();
	}
	
	/***
	 * set predefined transaction link
	 * @param transitionBeforeTransactionLinkList predefined before transaction link code list
	 * @param transitionSubmitLinkList predefined submit link code list
	 * @param transitionConfirmLinkList predefined confirm link code list
	 * @param transitionListLink predefined list link code
	 * @param transitionSearchLink predefined search link code
	 */
	public void setTransitionLink(String[] transitionBeforeTransactionLinkList, String[] transitionSubmitLinkList, String[] transitionConfirmLinkList, String transitionListLink, String transitionSearchLink){
		// Every call starts over, so links from an earlier transition never leak into this one;
		// this overload always leaves callBackLink null.
		beforeTransactionLinkList = new ArrayList<DTOBase>();
		submitLinkList = new ArrayList<DTOBase>();
		confirmLinkList = new ArrayList<DTOBase>();
		listLink = null;
		searchLink = null;
		callBackLink = null;
				
		// Positions carry meaning: before-transaction [0] is add and [1] is update; submit and
		// confirm are [0] add, [1] update, [2] delete. An empty code keeps its slot with a blank
		// LinkDTO, so later indexes do not shift.
		for (int i = 0; i < transitionBeforeTransactionLinkList.length; i++) {
			if(transitionBeforeTransactionLinkList[i].equalsIgnoreCase("")){
				beforeTransactionLinkList.add(new LinkDTO());
			}else{
				// An unknown code stores null in this slot, because getLinkByCode returns null
				// when nothing matches. A null array or element throws NullPointerException.
				beforeTransactionLinkList.add(getLinkByCode(transitionBeforeTransactionLinkList[i]));	
			}
		}
		
		for (int i = 0; i < transitionSubmitLinkList.length; i++) {
			if(transitionSubmitLinkList[i].equalsIgnoreCase("")){
				submitLinkList.add(new LinkDTO());
			}else{
				submitLinkList.add(getLinkByCode(transitionSubmitLinkList[i]));
			}
		}
		
		for (int i = 0; i < transitionConfirmLinkList.length; i++) {
			if(transitionConfirmLinkList[i].equalsIgnoreCase("")){
				confirmLinkList.add(new LinkDTO());
			}else{
				confirmLinkList.add(getLinkByCode(transitionConfirmLinkList[i]));
			}
		}
		
		if(transitionListLink.equalsIgnoreCase("")){
			listLink = new LinkDTO();
		}else{
			listLink = getLinkByCode(transitionListLink);
		}
		
		if(transitionSearchLink.equalsIgnoreCase("")){
			searchLink = new LinkDTO();
		}else{
			searchLink = getLinkByCode(transitionSearchLink);
		}
	}
	
	/***
	 * set predefined transaction link with callback link
	 * @param transitionBeforeTransactionLinkList predefined before transaction link code list
	 * @param transitionSubmitLinkList predefined submit link code list
	 * @param transitionConfirmLinkList predefined confirm link code list
	 * @param transitionListLink predefined list link code
	 * @param transitionSearchLink predefined search link code
	 * @param transitionCallBackLink predefined callback link code
	 */
	public void setTransitionLink(String[] transitionBeforeTransactionLinkList, String[] transitionSubmitLinkList, String[] transitionConfirmLinkList, String transitionListLink, String transitionSearchLink, String transitionCallBackLink){
		// Same as the five-argument overload, plus the callback link, which becomes a blank
		// LinkDTO when its code is empty.
		beforeTransactionLinkList = new ArrayList<DTOBase>();
		submitLinkList = new ArrayList<DTOBase>();
		confirmLinkList = new ArrayList<DTOBase>();
		listLink = null;
		searchLink = null;
		callBackLink = null;
				
		for (int i = 0; i < transitionBeforeTransactionLinkList.length; i++) {
			if(transitionBeforeTransactionLinkList[i].equalsIgnoreCase("")){
				beforeTransactionLinkList.add(new LinkDTO());
			}else{
				beforeTransactionLinkList.add(getLinkByCode(transitionBeforeTransactionLinkList[i]));	
			}
		}
		
		for (int i = 0; i < transitionSubmitLinkList.length; i++) {
			if(transitionSubmitLinkList[i].equalsIgnoreCase("")){
				submitLinkList.add(new LinkDTO());
			}else{
				submitLinkList.add(getLinkByCode(transitionSubmitLinkList[i]));
			}
		}
		
		for (int i = 0; i < transitionConfirmLinkList.length; i++) {
			if(transitionConfirmLinkList[i].equalsIgnoreCase("")){
				confirmLinkList.add(new LinkDTO());
			}else{
				confirmLinkList.add(getLinkByCode(transitionConfirmLinkList[i]));
			}
		}
		
		if(transitionListLink.equalsIgnoreCase("")){
			listLink = new LinkDTO();
		}else{
			listLink = getLinkByCode(transitionListLink);
		}
		
		if(transitionSearchLink.equalsIgnoreCase("")){
			searchLink = new LinkDTO();
		}else{
			searchLink = getLinkByCode(transitionSearchLink);
		}
		
		if(transitionCallBackLink.equalsIgnoreCase("")){
			callBackLink = new LinkDTO();
		}else{
			callBackLink = getLinkByCode(transitionCallBackLink);
		}
	}
	
	/***
	 * will return true if current link need to display pagination button (button for open pagination button click event)
	 * @return
	 */
	public boolean isCurrentLinkCanDisplayPagination(){
		// True only on the add page, when the previous page is either link 9904 or the
		// pagination's search link, and the pagination holds at least one record.
		if(isCurrentLinkAdd() && (getPreviousLink().getCode().equalsIgnoreCase(Pagination.DISPLAY_PAGE_LINK_CODE) || getPreviousLink().getCode().equalsIgnoreCase(currentPagination.getSearchLinkCode())) && currentPagination.getRecordList().size() >= 1){
			return true;
		}
		
		return false;
	}
	
	/***
	 * will return true if the current page is a data entry page (list page or before transaction page)
	 * @return
	 */
	public boolean isCurrentLinkDataEntry(){
		boolean isDataEntry = false;
		
		//check if list page
		if(listLink != null && listLink.getCode().equalsIgnoreCase(currentLink.getCode())){
			isDataEntry = true; 
		}else{
			for (DTOBase linkDTO : beforeTransactionLinkList) {
				LinkDTO link = (LinkDTO)linkDTO;
				if(link.getCode().equalsIgnoreCase(currentLink.getCode())){
					isDataEntry = true; 
					break;
				}
			}	
		}		
		
		return isDataEntry;
	}
	
	/***
	 * will return true if the current page is list page
	 * @return
	 */
	public boolean isCurrentLinkList(){
		return currentLink.getCode().equalsIgnoreCase(listLink.getCode());
	}
	
	/***
	 * will return true if the current page is add page
	 * @return
	 */
	public boolean isCurrentLinkAdd(){
		// Needs setTransitionLink to have run with at least one before-transaction code; the
		// update checks need two, and the submit and confirm delete checks need three.
		return currentLink.getCode().equalsIgnoreCase(beforeTransactionLinkList.get(0).getCode());
	}
	
	/***
	 * will return true if the current page is update page
	 * @return
	 */
	public boolean isCurrentLinkUpdate(){
		return currentLink.getCode().equalsIgnoreCase(beforeTransactionLinkList.get(1).getCode());
	}
	
	/***
	 * will return true if the current page is submit add page
	 * @return
	 */
	public boolean isCurrentLinkAddSubmit(){
		return currentLink.getCode().equalsIgnoreCase(submitLinkList.get(0).getCode());
	}
	
	/***
	 * will return true if the current page is submit update page
	 * @return
	 */
	public boolean isCurrentLinkUpdateSubmit(){
		return currentLink.getCode().equalsIgnoreCase(submitLinkList.get(1).getCode());
	}
	
	/***
	 * will return true if the current page is submit delete page
	 * @return
	 */
	public boolean isCurrentLinkDeleteSubmit(){
		return currentLink.getCode().equalsIgnoreCase(submitLinkList.get(2).getCode());
	}
	
	/***
	 * will return true if the current page is confirm add page
	 * @return
	 */
	public boolean isCurrentLinkAddConfirm(){
		return currentLink.getCode().equalsIgnoreCase(confirmLinkList.get(0).getCode());
	}
	
	/***
	 * will return true if the current page is confirm update page
	 * @return
	 */
	public boolean isCurrentLinkUpdateConfirm(){
		return currentLink.getCode().equalsIgnoreCase(confirmLinkList.get(1).getCode());
	}
	
	/***
	 * will return true if the current page is confirm delete page
	 * @return
	 */
	public boolean isCurrentLinkDeleteConfirm(){
		return currentLink.getCode().equalsIgnoreCase(confirmLinkList.get(2).getCode());
	}
	
	/***
	 * will return true if the previous page is list page
	 * @return
	 */
	public boolean isPreviousLinkList(){
		return getPreviousLink().getCode().equalsIgnoreCase(listLink.getCode());
	}
	
	/***
	 * will return true if the previous page is add page
	 * @return
	 */
	public boolean isPreviousLinkAdd(){
		return getPreviousLink().getCode().equalsIgnoreCase(beforeTransactionLinkList.get(0).getCode());
	}
	
	/***
	 * will return true if the previous page is submit add page
	 * @return
	 */
	public boolean isPreviousLinkAddSubmit(){
		return getPreviousLink().getCode().equalsIgnoreCase(submitLinkList.get(0).getCode());
	}
	
	/***
	 * will return true if the previous page is confirm add page
	 * @return
	 */
	public boolean isPreviousLinkAddConfirm(){
		return getPreviousLink().getCode().equalsIgnoreCase(confirmLinkList.get(0).getCode());
	}
	
	/***
	 * will return true if the previous page is update page
	 * @return
	 */
	public boolean isPreviousLinkUpdate(){
		return getPreviousLink().getCode().equalsIgnoreCase(beforeTransactionLinkList.get(1).getCode());
	}
	
	/***
	 * will return true if the previous page is submit update page
	 * @return
	 */
	public boolean isPreviousLinkUpdateSubmit(){
		return getPreviousLink().getCode().equalsIgnoreCase(submitLinkList.get(1).getCode());
	}
	
	/***
	 * will return true if the previous page is confirm update page
	 * @return
	 */
	public boolean isPreviousLinkUpdateConfirm(){
		return getPreviousLink().getCode().equalsIgnoreCase(confirmLinkList.get(1).getCode());
	}
	
	/***
	 * will return true if the previous page is submit delete page
	 * @return
	 */
	public boolean isPreviousLinkDeleteSubmit(){
		return getPreviousLink().getCode().equalsIgnoreCase(submitLinkList.get(2).getCode());
	}
	
	/***
	 * will return true if the previous page is confirm delete page
	 * @return
	 */
	public boolean isPreviousLinkDeleteConfirm(){
		return getPreviousLink().getCode().equalsIgnoreCase(confirmLinkList.get(2).getCode());
	}
	
	/***
	 * will return the add page link
	 * @return
	 */
	public LinkDTO getAddLink(){
		// Fetches the link again from the full catalog by code, so the caller gets the catalog
		// entry rather than the stored slot.
		return getLinkByCode(beforeTransactionLinkList.get(0).getCode());
	}
	
	/***
	 * will return the update page link
	 * @return
	 */
	public LinkDTO getUpdateLink(){
		return getLinkByCode(beforeTransactionLinkList.get(1).getCode());
	}
	
	/***
	 * will return the submit add page link
	 * @return
	 */
	public LinkDTO getAddSubmitLink(){
		return getLinkByCode(submitLinkList.get(0).getCode());
	}
	
	/***
	 * will return the submit update page link
	 * @return
	 */
	public LinkDTO getUpdateSubmitLink(){
		return getLinkByCode(submitLinkList.get(1).getCode());
	}
	
	/***
	 * will return the submit delete page link
	 * @return
	 */
	public LinkDTO getDeleteSubmitLink(){
		return getLinkByCode(submitLinkList.get(2).getCode());
	}
	
	/***
	 * will return the confirm add page link
	 * @return
	 */
	public LinkDTO getAddConfirmLink(){
		return getLinkByCode(confirmLinkList.get(0).getCode());
	}
	
	/***
	 * will return the confirm update page link
	 * @return
	 */
	public LinkDTO getUpdateConfirmLink(){
		return getLinkByCode(confirmLinkList.get(1).getCode());
	}
	
	/***
	 * will return the confirm delete page link
	 * @return
	 */
	public LinkDTO getDeleteConfirmLink(){
		return getLinkByCode(confirmLinkList.get(2).getCode());
	}
	
	/***
	 * loads the link list and appends the default links defined in the Default_Link resource bundle (keys 1 to 9)
	 */
	private void initializeDefaultLinkList(){
		LinkDAO linkDAO = new LinkDAO();
		linkList = linkDAO.getLinkList();
		
		for (int i = 1; i <= 9; i++) {
			// Each bundle value must split on "~" into at least ten fields, in the order set
			// below, or indexing throws ArrayIndexOutOfBoundsException.
			String[] dataArr = StringUtil.getResourceBundleValue(String.valueOf(i), "com.drabezo.property.Default_Link").split("~");
			
			LinkDTO link = new LinkDTO();
			for (int j = 0; j < dataArr.length; j++) {
				link.setCode(dataArr[0]);
				link.setLabel(dataArr[1]);
				link.setDescription(dataArr[2]);
				link.setImgSource(dataArr[3]);
				link.setDisplayType(dataArr[4]);
				link.setPage(dataArr[5]);
				link.setHelpPage(dataArr[6]);
				link.setClassForName(dataArr[7]);
				link.setMainLink(Boolean.parseBoolean(dataArr[8]));
				link.setLinkGroup(dataArr[9]);
			}
			
			// Default links go after the loaded links, so getLinkByCode, which takes the first
			// match, finds a loaded link before a default one with the same code.
			linkList.add(link);
		}
	}
	
	/***
	 * will return web application real path + given directory name
	 * @param request HttpServletRequest get session
	 * @param dir directory name
	 * @return web application real path + given directory name
	 */
	public String getRealPath(HttpServletRequest request, String dir){
		ServletContext sc = request.getSession().getServletContext();
		return sc.getRealPath(dir);
	}
	
	/***
	 * will return web application real path up to the first dot
	 * @param request HttpServletRequest get session
	 * @return web application real path up to the first dot
	 */
	public String getWorkspacePath(HttpServletRequest request){
		ServletContext sc = request.getSession().getServletContext();
		// Keeps the text before the first dot. For example, "/srv/site.v2/" becomes "/srv/site". A
		// path with no dot is returned whole, and a "~" already in the path also cuts it there.
		return sc.getRealPath("/").replace(".", "~").split("~")[0];
	}
	
	/***
	 * will return current user tile main menu
	 * @return current user tile main menu
	 */
	public List<DTOBase> getCurrentUserTileMainMenuList(){
		List<DTOBase> linkList = new ArrayList<DTOBase>();
		
		// Builds a new list on every call, so callers may change it without touching the user's
		// links.
		for (DTOBase linkDTO : this.currentUser.getUserLinkList()) {
			LinkDTO link = (LinkDTO)linkDTO;
			if(link.isTileMainMenu()){
				linkList.add(link);	
			}				
		}
		
		return linkList;
	}
	
	/***
	 * will return current user group main link list
	 * @return current user group main link list
	 */
	public List<DTOBase> getCurrentUserGroupMainLinkList(){
		List<DTOBase> linkList = new ArrayList<DTOBase>();
		
		for (DTOBase linkDTO : this.currentUser.getUserLinkList()) {
			LinkDTO link = (LinkDTO)linkDTO;
			if(link.isGroupMainLink()){
				linkList.add(link);	
			}				
		}
		
		return linkList;
	}
	
	/***
	 * will return current user main menu
	 * @return current user main menu
	 */
	public List<DTOBase> getCurrentUserMainMenuLinkList(){
		List<DTOBase> linkList = new ArrayList<DTOBase>();
		
		for (DTOBase linkDTO : this.currentUser.getUserLinkList()) {
			LinkDTO link = (LinkDTO)linkDTO;
			if(link.isMainMenu()){
				linkList.add(link);	
			}				
		}
		
		return linkList;
	}
	
	/***
	 * will return current user sub menu list by main group code
	 * @param mainMenuLink main menu link whose main group is matched
	 * @return current user sub menu list by main group code
	 */
	public List<DTOBase> getCurrentUserSubMenuLinkListByMainGroup(LinkDTO mainMenuLink){
		List<DTOBase> linkList = new ArrayList<DTOBase>();
		
		for (DTOBase linkDTO : this.currentUser.getUserLinkList()) {
			LinkDTO link = (LinkDTO)linkDTO;
			// A link matches when it is a sub menu and shares the main group of the given main
			// menu link, compared without case.
			if(link.isSubMenu() && link.getMainGroup().equalsIgnoreCase(mainMenuLink.getMainGroup())){
				linkList.add(link);	
			}				
		}
		
		return linkList;
	}
	
	/***
	 * will return current user link by link code
	 * @param linkCode search link code
	 * @return LinkDTO
	 */
	public LinkDTO getCurrentUserLink(String linkCode){
		// Searches only the current user's links, not the whole catalog; null when the user lacks
		// the code.
		LinkDTO selectedLink = null;
		
		for (DTOBase linkDTO : this.currentUser.getUserLinkList()) {
			LinkDTO link = (LinkDTO)linkDTO;
			if(link.getCode().equalsIgnoreCase(linkCode)){
				selectedLink = link;
				break;
			}			
		}
		
		return selectedLink;
	}
	
	/***
	 * will return true if current user has link
	 * @param linkCode search link code
	 * @return true if current user has link
	 */
	public boolean isCurrentUserHasLink(String linkCode){
		if(getCurrentUserLink(linkCode) != null){
			return true;
		}else{
			return false;
		}
	}
	
	/***
	 * will return UserDTO by code
	 * @param userCode user code
	 * @return UserDTO
	 */
	public UserDTO getUserByCode(String userCode){		
		LinkDAO linkDAO = new LinkDAO();
		UserDTO user = new UserDAO().getUserByCode(userCode);
		// Replaces the user's group with the full record, looked up by the group code the user
		// already carries.
		user.setUserGroup(new UserGroupDAO().getUserGroupByCode(user.getUserGroup().getCode()));
		
		List<DTOBase> newLinkList = new ArrayList<DTOBase>();
		for (DTOBase linkDTO : new UserLinkDAO().getUserLinkListByUserCode(user.getCode())) {
			LinkDTO link = (LinkDTO)linkDTO;
			// Each user link is swapped for the full catalog record; only the tile-main-menu flag
			// is carried over from the user's own link row.
			LinkDTO newLink = linkDAO.getLinkByCode(link.getCode());
			newLink.setTileMainMenu(link.isTileMainMenu());
			newLinkList.add(newLink);
		}
		
		// Every user also gets all links of group "99", placed after the user's own links.
		for (LinkDTO link : this.getCommonLinkList()) {
			newLinkList.add(link);
		}
		
		user.setUserLinkList(newLinkList);
		
		return user;
	}
	
	/***
	 * will return link by code
	 * @param linkCode link code
	 * @return LinkDTO
	 */
	public LinkDTO getLinkByCode(String linkCode){
		// Returns the first match, compared without case; null when no link has this code.
		LinkDTO selectedLink = null;
		
		for (DTOBase linkDTO : linkList) {
			LinkDTO link = (LinkDTO)linkDTO;
			if(link.getCode().equalsIgnoreCase(linkCode)){
				selectedLink = link;
				break;
			}					
		}
		
		return selectedLink;
	}
	
	/***
	 * will return link by class name
	 * @param className link class name
	 * @return LinkDTO
	 */
	public LinkDTO getLinkByClassName(String className){
		LinkDTO selectedLink = null;
		
		for (DTOBase linkDTO : linkList) {
			LinkDTO link = (LinkDTO)linkDTO;
			if(link.getClassName().equalsIgnoreCase(className)){
				selectedLink = link;
				break;
			}				
		}
		
		return selectedLink;
	}
	
	/***
	 * will return the main link of the given link group,
	 * null if there is no such main link
	 * @param linkGroup link group
	 * @return LinkDTO
	 */
	public LinkDTO getMainLink(String linkGroup){
		// First main link whose group matches without case; null when there is none.
		LinkDTO selectedLink = null;
		
		for (DTOBase linkDTO : linkList) {
			LinkDTO link = (LinkDTO)linkDTO;
			
			if(link.isMainLink() && link.getLinkGroup().equalsIgnoreCase(linkGroup)){
				selectedLink = link;
				break;
			}				
		}	
		
		return selectedLink;
	}
	
	/***
	 * will return all main link list
	 * @return all main link list
	 */
	public List<LinkDTO> getMainLinkList(){
		List<LinkDTO> mainLinkList = new ArrayList<LinkDTO>();
		
		for (DTOBase linkDTO : linkList) {
			LinkDTO link = (LinkDTO)linkDTO;	
			
			if(link.isMainLink()){
				mainLinkList.add(link);
			}				
		}
		
		return mainLinkList;
	}
	
	/***
	 * will return all main menu link list
	 * @return all main menu link list
	 */
	public List<LinkDTO> getMainMenuLinkList(){
		List<LinkDTO> mainMenuLinkList = new ArrayList<LinkDTO>();
		
		for (DTOBase linkDTO : linkList) {
			LinkDTO link = (LinkDTO)linkDTO;
			
			if(link.isMainMenu()){
				mainMenuLinkList.add(link);
			}				
		}
		
		return mainMenuLinkList;
	}
	
	/***
	 * will return all sub menu link list
	 * @return all sub menu link list
	 */
	public List<LinkDTO> getSubMenuLinkList(){
		List<LinkDTO> subMenuLinkList = new ArrayList<LinkDTO>();
		
		for (DTOBase linkDTO : linkList) {
			LinkDTO link = (LinkDTO)linkDTO;
			
			if(link.isSubMenu()){
				subMenuLinkList.add(link);
			}					
		}
		
		return subMenuLinkList;
	}
	
	/***
	 * will return all COMMON link group list
	 * @return all COMMON link group list
	 */
	public List<LinkDTO> getCommonLinkList(){
		List<LinkDTO> commonLinkList = new ArrayList<LinkDTO>();
		
		for (DTOBase linkDTO : linkList) {
			LinkDTO link = (LinkDTO)linkDTO;
			
			// Group "99" holds the common links that getUserByCode gives to every user;
			// getBaseLinkList returns the complement of this list.
			if(link.getLinkGroup().equalsIgnoreCase("99")){
				commonLinkList.add(link);
			}						
		}
		
		return commonLinkList;
	}
	
	/***
	 * will return all BASE link list (EXCEPT 99)
	 * @return all BASE link list (EXCEPT 99)
	 */
	public List<LinkDTO> getBaseLinkList(){
		List<LinkDTO> baseLinkList = new ArrayList<LinkDTO>();
		
		for (DTOBase linkDTO : linkList) {
			LinkDTO link = (LinkDTO)linkDTO;
			
			if(!link.getLinkGroup().equalsIgnoreCase("99")){
				baseLinkList.add(link);
			}						
		}
		
		return baseLinkList;
	}
	
	/***
	 * will return last base link
	 * @return last base link
	 */
	public LinkDTO getLastBaseLink(){
		LinkDTO lastLink = new LinkDTO();
		
		for (LinkDTO link : this.getBaseLinkList()) {
			// Keeps the highest id; on a tie the earlier link wins. The result is looked up again
			// by code, so the first catalog link with that code is returned.
			if(link.getId() > lastLink.getId()){
				lastLink = link;
			}
		}
		
		return this.getLinkByCode(lastLink.getCode());
	}
	
	/***
	 * will return all links of the given link group
	 * @return all links of the given link group
	 */
	public List<LinkDTO> getLinkGroupList(String linkGroup){
		List<LinkDTO> linkGroupList = new ArrayList<LinkDTO>();	
		
		for (DTOBase linkDTO : linkList) {
			LinkDTO link = (LinkDTO)linkDTO;
			
			if(link.getLinkGroup().equalsIgnoreCase(linkGroup)){
				linkGroupList.add(link);
			}
		}
		
		return linkGroupList;
	}
	
	/***
	 * will return main links whose link group starts with the first part of the given link group
	 * @return main links under the parent link group
	 */
	public List<LinkDTO> getParentMainLinkListByParentLinkGroup(String linkGroup){
		List<LinkDTO> parentMainLinkList = new ArrayList<LinkDTO>();	
		
		// Only the first dot-separated part is used. For example, "3.1.2" keeps main links whose
		// group starts with "3".
		String[] groupArr = linkGroup.split("\\.");
		
		for (DTOBase linkDTO : linkList) {
			LinkDTO link = (LinkDTO)linkDTO;
			
			if(link.isMainLink() && StringUtil.getLeft(link.getLinkGroup(), groupArr[0].length()).equalsIgnoreCase(groupArr[0])){
				parentMainLinkList.add(link);
			}
		}
		
		return parentMainLinkList;
	}
	
	/***
	 * will return the parent main links of the given link group
	 * @return parent main links of the given link group
	 */
	public List<LinkDTO> getParentMainLinkListByLinkGroup(String linkGroup){
		List<LinkDTO> parentMainLinkList = new ArrayList<LinkDTO>();	
		
		String[] groupArr = linkGroup.split("\\.");
		if(groupArr.length == 2){
			parentMainLinkList.add(getMainLink(groupArr[0] + ".0"));
		}else if(groupArr.length == 3){
			parentMainLinkList.add(getMainLink(groupArr[0] + ".0"));
			parentMainLinkList.add(getMainLink(groupArr[0] + "." + groupArr[1]));
		}else if(groupArr.length == 4){
			parentMainLinkList.add(getMainLink(groupArr[0] + "." + groupArr[1]));
			parentMainLinkList.add(getMainLink(groupArr[0] + "." + groupArr[1] + "." + groupArr[2]));
		}
		
		return parentMainLinkList;
	}
	
	/***
	 * will return true if link is exist in link list
	 * @return true if link is exist in link list
	 */
	public boolean isLinkExist(List<DTOBase> linkList, LinkDTO link){
		boolean isExist = false;
		
		for (DTOBase linkDTO : linkList) {
			LinkDTO l = (LinkDTO)linkDTO;
			// Compares by code without case, not by object identity.
			if(l.getCode().equalsIgnoreCase(link.getCode())){
				isExist = true;
				break;
			}			
		}		
		
		return isExist;
	}
	
	/***
	 * will return true if current link consider as security link
	 * @return true if current link consider as security link
	 */
	public boolean isSecurityLink(){
		boolean isSecurityLink = false;
		
		// Security pages are exactly codes 9995 to 9999.
		if(currentLink.getCode().equalsIgnoreCase("9995") || currentLink.getCode().equalsIgnoreCase("9996") || currentLink.getCode().equalsIgnoreCase("9997") || currentLink.getCode().equalsIgnoreCase("9998") || currentLink.getCode().equalsIgnoreCase("9999")){
			isSecurityLink = true;
		}
		
		return isSecurityLink;
	}
	
	/***
	 * will return previous link
	 * @return previous link
	 */
	public LinkDTO getPreviousLink(){
		// Precondition: the history is not empty, otherwise get(-1) throws
		// IndexOutOfBoundsException.
		return (LinkDTO)historyLinkList.get(historyLinkList.size() - 1);
	}
	
	/***
	 * will return true if previous link class name does not contain "Submit"
	 * @return true if previous link is not a submit link
	 */
	public boolean isPreviousLinkNotSubmitLink(){
		boolean isNotSubmitLink = false;
		
		// This check is case-sensitive, unlike the code comparisons elsewhere in this class.
		if(getPreviousLink().getClassName().contains("Submit") == false){
			isNotSubmitLink = true;
		}
		
		return isNotSubmitLink; 
	}

	public List<DTOBase> getLinkList() {
		return linkList;
	}

	public void setLinkList(List<DTOBase> linkList) {
		this.linkList = linkList;
	}

	public List<DTOBase> getHistoryLinkList() {
		return historyLinkList;
	}

	public void setHistoryLinkList(List<DTOBase> historyLinkList) {
		this.historyLinkList = historyLinkList;
	}

	public UserDTO getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(UserDTO currentUser) {
		this.currentUser = currentUser;
	}

	public LinkDTO getCurrentLink() {
		return currentLink;
	}

	public void setCurrentLink(LinkDTO currentLink) {
		// The outgoing link is pushed before it is replaced, so getPreviousLink returns the page
		// shown just before this one; the first call pushes the link set in the constructor.
		this.historyLinkList.add(this.currentLink); //store previous link to history link list
		
		this.currentLink = currentLink;
	}

	public LinkDTO getHomeLink() {
		return homeLink;
	}

	public void setHomeLink(LinkDTO homeLink) {
		this.homeLink = homeLink;
	}

	public boolean isTransactionFinished() {
		return isTransactionFinished;
	}

	public void setTransactionFinished(boolean isTransactionFinished) {
		this.isTransactionFinished = isTransactionFinished;
	}

	public Pagination getCurrentPagination() {
		return currentPagination;
	}

	public void setCurrentPagination(Pagination currentPagination) {
		this.currentPagination = currentPagination;
	}

	public List<DTOBase> getBeforeTransactionLinkList() {
		return beforeTransactionLinkList;
	}

	public void setBeforeTransactionLinkList(
			List<DTOBase> beforeTransactionLinkList) {
		this.beforeTransactionLinkList = beforeTransactionLinkList;
	}

	public List<DTOBase> getSubmitLinkList() {
		return submitLinkList;
	}

	public void setSubmitLinkList(List<DTOBase> submitLinkList) {
		this.submitLinkList = submitLinkList;
	}

	public List<DTOBase> getConfirmLinkList() {
		return confirmLinkList;
	}

	public void setConfirmLinkList(List<DTOBase> confirmLinkList) {
		this.confirmLinkList = confirmLinkList;
	}

	public LinkDTO getListLink() {
		return listLink;
	}

	public void setListLink(LinkDTO listLink) {
		this.listLink = listLink;
	}

	public LinkDTO getSearchLink() {
		return searchLink;
	}

	public void setSearchLink(LinkDTO searchLink) {
		this.searchLink = searchLink;
	}

	public LinkDTO getCallBackLink() {
		return callBackLink;
	}

	public void setCallBackLink(LinkDTO callBackLink) {
		this.callBackLink = callBackLink;
	}	
	
}
