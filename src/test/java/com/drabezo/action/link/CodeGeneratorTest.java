/*
 * Walks the code generator through the controller with the real path set to a temporary folder, so
 * every file read or written lands in a throwaway workspace. Each test opens L001 after a first
 * guest post. Code 9901 reads a DTO's fields into the session's LinkManager, L002 records which
 * actions are wanted, and 9902 writes the posted text areas out as files. Tests read the
 * LinkManager straight from the session map between posts.
 */
package com.drabezo.action.link;

import static org.junit.Assert.*;

import com.drabezo.LinkManager;
import com.drabezo.ServletMocks;
import com.drabezo.SessionInfo;
import com.drabezo.WebControlBase;
import com.drabezo.util.FileUtil;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The code generator's steps through MainController: L001 form, 9901 check fields, L002 generate,
 * 9902 confirm. The workspace is a temporary folder holding the target project's folders.
 */
public class CodeGeneratorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ServletMocks web;
	private String workspace;

	@Before
	public void openGenerator() throws Exception {
		web = new ServletMocks();
		workspace = folder.getRoot().getPath() + "/";
		// Set before the first post, so every getRealPath call the controller makes resolves
		// inside the temporary folder.
		web.realPath = workspace;
		web.post();
		web.post("txtSelectedLink", "L001");
	}

	private LinkManager linkManager() {
		return (LinkManager) web.sessionAttrs.get(LinkManager.SESSION_LINKMANAGER);
	}

	@Test
	public void checkFieldsListsTheDTOFieldsInOrder() throws Exception {
		// L001 stays current after 9901. The DTO's three fields become web controls in declaration
		// order, and the boolean field reads its request value with getRequestBoolean.
		SessionInfo sessionInfo = web.post("txtSelectedLink", "9901", "txtDTOName", "ProductDTO");
		assertEquals("L001", sessionInfo.getCurrentLink().getCode());
		List<WebControlBase> webControls = linkManager().getWebControlList();
		assertEquals(3, webControls.size());
		assertEquals("name", webControls.get(0).getObjectField().getName());
		assertEquals("price", webControls.get(1).getObjectField().getName());
		assertEquals("getRequestBoolean", webControls.get(2).getRequestType());

		// An empty or unknown DTO name leaves the control list empty instead of keeping the
		// previous fields.
		web.post("txtSelectedLink", "9901", "txtDTOName", "");
		assertTrue(linkManager().getWebControlList().isEmpty());
		web.post("txtSelectedLink", "9901", "txtDTOName", "NoSuchDTO");
		assertTrue(linkManager().getWebControlList().isEmpty());
	}

	@Test
	public void generatesAnAddActionFromItsTemplate() throws Exception {
		web.post("txtSelectedLink", "9901", "txtDTOName", "ProductDTO");
		// Only chkAdd is posted, so only the add action is flagged.
		SessionInfo sessionInfo = web.post("txtSelectedLink", "L002", "chkAdd", "on");
		LinkManager linkManager = linkManager();
		assertTrue(linkManager.hasActionAdd());
		assertFalse(linkManager.hasActionUpdate() || linkManager.hasActionDelete());

		// The test writes its own template into the class-template folder that LinkManager
		// reports, then generates from it.
		File template = new File(linkManager.getTemplatePath(workspace, LinkManager.TEMPLATE_TYPE_CLASS) + "AddAction.txt");
		template.getParentFile().mkdirs();
		FileUtil.writeText(template, "package actionPackagePath;\nimport DTOPackageAndClassName;\npublic class ActionName {\n\tDTOName dtoRootObjectName;\n\t\tdataDeclarationAndInitialization\n\t\tdataSettings\n}\n", false);
		// getSourceCode swaps each placeholder word for its value: package, DTO import, class
		// name, DTO type and variable, field reads and setter calls. Generated lines are joined
		// with the &#xD; entity followed by two tabs.
		String source = linkManager.getSourceCode(sessionInfo, template, "Add", "");
		// The class name is the action type before the DTO name without its DTO suffix, and the
		// variable is that name in lower case.
		assertTrue(source.startsWith("package com.ezshop.product.action;\nimport com.ezshop.dto.ProductDTO;\npublic class AddProductAction {\n\tProductDTO product;\n"));
		assertTrue(source.contains("String name = getRequestString(\"Name\");&#xD;\t\tDouble price = getRequestDouble(\"Price\");&#xD;\t\tBoolean active = getRequestBoolean(\"Active\");"));
		assertTrue(source.contains("product.setName(name);&#xD;\t\tproduct.setPrice(price);&#xD;\t\tproduct.setActive(active);"));
	}

	@Test
	public void confirmWritesTheModuleSources() throws Exception {
		// These are the project source folder and web folder that 9902 writes into.
		new File(workspace + "com.ezshop/src/com.ezshop").mkdirs();
		new File(workspace + "TCAW/WebContent").mkdirs();
		web.post("txtSelectedLink", "9901", "txtDTOName", "ProductDTO");
		web.post("txtSelectedLink", "L002", "chkAdd", "on", "chkUpdate", "on", "chkDelete", "on");
		String[] textAreas = { "DataEntry", "AddAction", "AddSubmitAction", "AddConfirmAction", "UpdateAction", "UpdateSubmitAction", "UpdateConfirmAction", "DeleteSubmitAction", "DeleteConfirmAction", "ListAction", "SearchSubmitAction", "JSPTemplate", "JSPTemplateList" };
		// The first two slots hold the link code, then there is one name/value pair per text area,
		// each named ta plus the area name.
		String[] params = new String[textAreas.length * 2 + 2];
		params[0] = "txtSelectedLink";
		params[1] = "9902";
		for (int i = 0; i < textAreas.length; i++) {
			params[i * 2 + 2] = "ta" + textAreas[i];
			// The surrounding newline and spaces check that each written file is trimmed.
			params[i * 2 + 3] = "\n  // " + textAreas[i] + "  \n";
		}
		web.post(params);

		// Java sources go to the product module's action package. DataEntry becomes
		// ProductDataEntry, and each action gets Product inserted after its type.
		String target = workspace + "com.ezshop/src/com.ezshop/product/action/";
		String[] files = { "ProductDataEntry", "AddProductAction", "AddProductSubmitAction", "AddProductConfirmAction", "UpdateProductAction", "UpdateProductSubmitAction", "UpdateProductConfirmAction", "DeleteProductSubmitAction", "DeleteProductConfirmAction", "ListProductAction", "SearchProductSubmitAction" };
		for (int i = 0; i < files.length; i++) {
			assertEquals("// " + textAreas[i], FileUtil.readText(new File(target + files[i] + ".java"), false).toString());
		}
		// Both JSP templates go to the product folder under WebContent, one as product.jsp and one
		// with a List suffix.
		assertEquals("// JSPTemplate", FileUtil.readText(new File(workspace + "TCAW/WebContent/product/product.jsp"), false).toString());
		assertEquals("// JSPTemplateList", FileUtil.readText(new File(workspace + "TCAW/WebContent/product/productList.jsp"), false).toString());
	}
}
