-- Seed data: the guest user 000 (id 1, group id 1), one more user and group, cities and the links.
USE drabezo;

INSERT INTO user_group (id, code, name) VALUES (1, 'GST', 'GUEST'), (2, 'ADM', 'ADMINISTRATOR');

INSERT INTO user (id, code, user_name, password, user_group_code, last_name, first_name, middle_name, gender, city_code_permanent, city_code_present, birth_date, cp_number, emergency_cp_number, email_address, html_skin) VALUES
	(1, '000', 'guest', 'guest', 'GST', 'GUEST', 'GUEST', '', 'M', 'C001', 'C001', '2000-01-01', '', '', '', 'skin-blue'),
	(2, 'U0001', 'admin', 'admin', 'ADM', 'DELA CRUZ', 'JUAN', 'SANTOS', 'M', 'C001', 'C002', '1980-05-17', '09171234567', '09181234567', 'juan@example.com', 'skin-blue'),
	(3, 'U0002', 'maria', 'maria', 'ADM', 'REYES', 'MARIA', 'LOPEZ', 'F', 'C002', 'C002', '1985-09-03', '09221234567', '09231234567', 'maria@example.com', 'skin-green');

INSERT INTO city (code, name, is_city, province, district) VALUES
	('C001', 'QUEZON CITY', 1, 'METRO MANILA', '2ND'),
	('C002', 'CEBU CITY', 1, 'CEBU', '1ST'),
	('C003', 'TAGBILARAN', 1, 'BOHOL', '1ST'),
	('C004', 'CARMEN', 0, 'BOHOL', '2ND');

INSERT INTO link (id, code, label, description, page, class_for_name, is_main_link, link_group, main_group, is_main_menu, link_group_sequence) VALUES
	(1, 'G001', 'Home', 'Home page', 'home.jsp', 'com.drabezo.ActionBase', 1, '1.0', '1', 1, 1.0),
	(2, 'U001', 'Dashboard', 'Home page of a signed-in user', 'home.jsp', 'com.drabezo.ActionBase', 1, '2.0', '2', 1, 2.0);

INSERT INTO user_link (user_code, link_code, is_tile_main_menu) VALUES
	('000', 'G001', 1),
	('U0001', 'U001', 1),
	('U0002', 'U001', 0);

-- The code generator: its form (main menu) and the generated-code preview
INSERT INTO link (id, code, label, description, page, class_for_name, is_main_link, link_group, main_group, is_main_menu, link_group_sequence) VALUES
	(3, 'L001', 'Add Link', 'Generates the sources of a new module', 'link/addLink.jsp', 'com.drabezo.action.link.AddLinkAction', 1, '3.0', '3', 1, 3.0),
	(4, 'L002', 'Generated Code', 'Shows the generated sources', 'link/addLinkPreview.jsp', 'com.drabezo.action.link.AddLinkSubmitAction', 0, '3.0', '3', 0, 3.1);

INSERT INTO user_link (user_code, link_code, is_tile_main_menu) VALUES
	('000', 'L001', 0),
	('000', 'L002', 0);
