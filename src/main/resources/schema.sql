CREATE TABLE IF NOT EXISTS client_info (
    client_id UUID PRIMARY KEY,
    gym_id VARCHAR(255),
    email VARCHAR(255),
    first_name VARCHAR(255),
    last_name VARCHAR(255),
    gender VARCHAR(255),
    date_of_birth DATE,
    street VARCHAR(255),
    city VARCHAR(255),
    state VARCHAR(255),
    zip_code VARCHAR(255),
    cell_phone VARCHAR(255),
    facebook VARCHAR(255),
    twitter VARCHAR(255),
    linkedin VARCHAR(255),
    instagram VARCHAR(255),
    employer VARCHAR(255),
    job_type VARCHAR(255),
    active_sedentary VARCHAR(255),
    heard_about_us VARCHAR(255),
    medical VARCHAR(255),
    notes VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS cognivue (
    cognivue_id UUID PRIMARY KEY,
    client_id UUID,
    cogdate DATE,
    memory INT,
    visual INT,
    executive INT,
    processing_speed INT,
    reaction_time INT
);
