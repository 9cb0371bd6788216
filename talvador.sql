CREATE DATABASE IF NOT EXISTS talvador;
CREATE USER IF NOT EXISTS 'talvador'@'localhost' IDENTIFIED BY 'talvador';
CREATE USER IF NOT EXISTS 'talvador'@'127.0.0.1' IDENTIFIED BY 'talvador';
CREATE USER IF NOT EXISTS 'talvador'@'::1' IDENTIFIED BY 'talvador';
GRANT ALL ON talvador.* TO 'talvador'@'localhost', 'talvador'@'127.0.0.1', 'talvador'@'::1';

CREATE TABLE IF NOT EXISTS talvador.script (
    id INT PRIMARY KEY,
    script TEXT,
    type INT,
    status INT
);
