#!/usr/bin/env bash
# Installs MariaDB when missing, starts it on localhost:3306, creates the drabezo database and
# its user (drabezo/drabezo, as in DB.properties) and loads the schema and seed data afresh.
set -e
cd "$(dirname "$0")/.."
SQL=src/main/sql
if ! command -v mysqld >/dev/null 2>&1 && ! command -v mariadbd >/dev/null 2>&1; then
	apt-get update && apt-get install -y mariadb-server
fi
if ! mysqladmin ping --silent >/dev/null 2>&1; then
	service mariadb start || (mysqld_safe >/dev/null 2>&1 &)
	for i in $(seq 1 60); do mysqladmin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -uroot < $SQL/schema.sql
mysql -uroot < $SQL/seed.sql
mysql -uroot -e "CREATE USER IF NOT EXISTS 'drabezo'@'localhost' IDENTIFIED BY 'drabezo';
CREATE USER IF NOT EXISTS 'drabezo'@'127.0.0.1' IDENTIFIED BY 'drabezo';
GRANT ALL ON drabezo.* TO 'drabezo'@'localhost'; GRANT ALL ON drabezo.* TO 'drabezo'@'127.0.0.1';"
echo "MariaDB ready: database drabezo on localhost:3306"
