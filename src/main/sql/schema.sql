-- Schema of the drabezo database (MariaDB). db/start.sh loads it, then seed.sql.
DROP DATABASE IF EXISTS drabezo;
CREATE DATABASE drabezo CHARACTER SET utf8mb4;
USE drabezo;

CREATE TABLE link (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(20) NOT NULL UNIQUE,
	label VARCHAR(100) NOT NULL DEFAULT '',
	description VARCHAR(255) NOT NULL DEFAULT '',
	img_source VARCHAR(100) NOT NULL DEFAULT '',
	display_type VARCHAR(20) NOT NULL DEFAULT '',
	page VARCHAR(100) NOT NULL DEFAULT '',
	help_page VARCHAR(100) NOT NULL DEFAULT '',
	class_for_name VARCHAR(200) NOT NULL DEFAULT 'com.drabezo.ActionBase',
	is_main_link TINYINT(1) NOT NULL DEFAULT 0,
	link_group VARCHAR(20) NOT NULL DEFAULT '',
	main_group VARCHAR(20) NOT NULL DEFAULT '',
	is_tile_main_menu TINYINT(1) NOT NULL DEFAULT 0,
	is_group_main_link TINYINT(1) NOT NULL DEFAULT 0,
	is_main_menu TINYINT(1) NOT NULL DEFAULT 0,
	is_sub_menu TINYINT(1) NOT NULL DEFAULT 0,
	link_group_sequence DOUBLE NOT NULL DEFAULT 0
);

CREATE TABLE user_group (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(20) NOT NULL UNIQUE,
	name VARCHAR(100) NOT NULL DEFAULT ''
);

CREATE TABLE user (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(20) NOT NULL UNIQUE,
	user_name VARCHAR(50) NOT NULL DEFAULT '',
	password VARCHAR(100) NOT NULL DEFAULT '',
	user_group_code VARCHAR(20) NOT NULL DEFAULT '',
	last_name VARCHAR(50) NOT NULL DEFAULT '',
	first_name VARCHAR(50) NOT NULL DEFAULT '',
	middle_name VARCHAR(50) NOT NULL DEFAULT '',
	prefix_name VARCHAR(20) NOT NULL DEFAULT '',
	suffix_name VARCHAR(20) NOT NULL DEFAULT '',
	other_title VARCHAR(50) NOT NULL DEFAULT '',
	gender VARCHAR(10) NOT NULL DEFAULT '',
	street_permanent VARCHAR(100) NOT NULL DEFAULT '',
	barangay_permanent VARCHAR(100) NOT NULL DEFAULT '',
	city_code_permanent VARCHAR(20) NOT NULL DEFAULT '',
	street_present VARCHAR(100) NOT NULL DEFAULT '',
	barangay_present VARCHAR(100) NOT NULL DEFAULT '',
	city_code_present VARCHAR(20) NOT NULL DEFAULT '',
	birth_place VARCHAR(100) NOT NULL DEFAULT '',
	birth_date DATE,
	religion_code VARCHAR(20) NOT NULL DEFAULT '',
	marital_status VARCHAR(20) NOT NULL DEFAULT '',
	citizenship VARCHAR(50) NOT NULL DEFAULT '',
	passport_number VARCHAR(50) NOT NULL DEFAULT '',
	occupation VARCHAR(50) NOT NULL DEFAULT '',
	cp_number VARCHAR(20) NOT NULL DEFAULT '',
	landline_number VARCHAR(20) NOT NULL DEFAULT '',
	email_address VARCHAR(100) NOT NULL DEFAULT '',
	emergency_contact_person VARCHAR(100) NOT NULL DEFAULT '',
	emergency_contact_relation VARCHAR(50) NOT NULL DEFAULT '',
	emergency_contact_address VARCHAR(200) NOT NULL DEFAULT '',
	emergency_cp_number VARCHAR(20) NOT NULL DEFAULT '',
	emergency_landline_number VARCHAR(20) NOT NULL DEFAULT '',
	avatar VARCHAR(200) NOT NULL DEFAULT '',
	is_active TINYINT(1) NOT NULL DEFAULT 1,
	last_login_timestamp DATETIME,
	last_login_ip_address VARCHAR(50) NOT NULL DEFAULT '',
	html_skin VARCHAR(50) NOT NULL DEFAULT '',
	added_by VARCHAR(20) NOT NULL DEFAULT '',
	added_timestamp DATETIME,
	updated_by VARCHAR(20) NOT NULL DEFAULT '',
	updated_timestamp DATETIME
);

CREATE TABLE user_link (
	id INT AUTO_INCREMENT PRIMARY KEY,
	user_code VARCHAR(20) NOT NULL,
	link_code VARCHAR(20) NOT NULL,
	is_tile_main_menu TINYINT(1) NOT NULL DEFAULT 0
);

CREATE TABLE city (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(20) NOT NULL UNIQUE,
	name VARCHAR(100) NOT NULL DEFAULT '',
	is_city TINYINT(1) NOT NULL DEFAULT 0,
	province VARCHAR(100) NOT NULL DEFAULT '',
	district VARCHAR(100) NOT NULL DEFAULT ''
);
